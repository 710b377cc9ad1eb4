/*
 * Shows a WhatsApp-only version of the share bottom sheet: it reuses the chooser layout, hides the
 * generic share row and places no ad. Both remaining rows dismiss the sheet and then share every
 * URI through ShareHelper.shareImages. This happens only after PermissionUtils.requestPermissions
 * returns true for WRITE_EXTERNAL_STORAGE; otherwise neither sharing nor the listener runs. Unlike
 * ShareChooserDialog, there is no text-only path for an empty URI list.
 */
package app.share

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import app.util2.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

object WhatsAppShareDialog {

    fun showShareDialog(
        mActivity: Activity,
        uris: ArrayList<Uri>,
        message: String,
        listener: View.OnClickListener?
    ) {
        val bottomSheetDialog = BottomSheetDialog(mActivity)
        val inflate =
            LayoutInflater.from(mActivity).inflate(R.layout.bottom_dialog_share_chooser, null)
        bottomSheetDialog.setContentView(inflate)

        inflate.findViewById<View>(R.id.ll_whatsapp)!!.setOnClickListener { view ->
            onWhatsAppClicked(bottomSheetDialog, mActivity, uris, message, listener, inflate, view)
        }
        inflate.findViewById<View>(R.id.ll_whatsapp_business)!!.setOnClickListener { view ->
            onWhatsAppBusinessClicked(
                bottomSheetDialog,
                mActivity,
                uris,
                message,
                listener,
                inflate,
                view
            )
        }
        // The ll_share row is hidden, so only the two WhatsApp rows and the close button remain
        // active.
        inflate.findViewById<View>(R.id.ll_share)!!.visibility = View.GONE
        inflate.findViewById<View>(R.id.frame_close)!!.setOnClickListener { view ->
            onCloseClicked(
                bottomSheetDialog, view
            )
        }
        if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            bottomSheetDialog.show()
        }
    }

    private fun onWhatsAppClicked(
        bottomSheetDialog: BottomSheetDialog,
        mActivity: Activity,
        uris: ArrayList<Uri>,
        message: String,
        listener: View.OnClickListener?,
        view: View,
        clickedView: View
    ) {
        bottomSheetDialog.dismiss()
        // The sheet is already dismissed, so a false result ends the flow silently. When a
        // listener is set, it gets the inflated root rather than the tapped row.
        if (PermissionUtils.requestPermissions(
                mActivity, 12, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ShareHelper.shareImages(
                mActivity, uris, false, message
            )
            listener?.onClick(view)
        }
    }

    private fun onWhatsAppBusinessClicked(
        bottomSheetDialog: BottomSheetDialog,
        mActivity: Activity,
        uris: ArrayList<Uri>,
        message: String,
        listener: View.OnClickListener?,
        view: View,
        clickedView: View
    ) {
        bottomSheetDialog.dismiss()
        if (PermissionUtils.requestPermissions(
                mActivity, 12, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Same as the WhatsApp handler, except that true is passed as ShareHelper's flag.
            ShareHelper.shareImages(
                mActivity, uris, true, message
            )
            listener?.onClick(view)
        }
    }

    private fun onCloseClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }
}
