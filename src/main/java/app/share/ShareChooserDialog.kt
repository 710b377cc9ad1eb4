/*
 * Shows a bottom sheet that lets the user send a message, with or without image URIs, to WhatsApp,
 * WhatsApp Business or the system share chooser. showShareChooser inflates the layout, may fill an
 * ad slot, wires each row to a private handler and then shows the sheet. Each share handler
 * chooses images or text by whether the URI list is empty, calls ShareHelper, and passes the
 * inflated root view to the optional listener. Each handler also dismisses the sheet.
 */
package app.share

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.feedback.AppContext
import com.torletor.basetools.ads.AdPlacement
import com.torletor.basetools.ads.NativeAdManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

object ShareChooserDialog {
    /**
     * Every findViewById!! expects the layout to contain all four rows, so a missing row throws
     * before anything is shown.
     */
    fun showShareChooser(
        mActivity: Activity,
        mUriList: ArrayList<Uri>,
        message: String,
        listener: View.OnClickListener?
    ) {
        val bottomSheetDialog = BottomSheetDialog(mActivity)
        val inflate =
            LayoutInflater.from(mActivity).inflate(R.layout.bottom_dialog_share_chooser, null)
        bottomSheetDialog.setContentView(inflate)

        // The ad is tried only when AppContext.isPremium() returns false. Any exception is printed
        // and the sheet still opens without an ad, including a null cachedAd hitting !!.
        if (!AppContext.isPremium())
            try {
                val nativeAdManager = NativeAdManager.instance
                nativeAdManager.inflateAdInto(
                    inflate.findViewById<ViewGroup>(R.id.adLayout)!!,
                    nativeAdManager.cachedAd!!,
                    AdPlacement.HOME_BACK_BUTTON
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        inflate.findViewById<View>(R.id.ll_whatsapp)!!.setOnClickListener { view ->
            onWhatsAppClicked(
                mUriList,
                mActivity,
                message,
                listener,
                inflate,
                bottomSheetDialog,
                view
            )
        }
        inflate.findViewById<View>(R.id.ll_whatsapp_business)!!.setOnClickListener { view ->
            onWhatsAppBusinessClicked(
                bottomSheetDialog,
                mUriList,
                mActivity,
                message,
                listener,
                inflate,
                view
            )
        }

        inflate.findViewById<View>(R.id.ll_share)!!.setOnClickListener { view ->
            onShareClicked(
                bottomSheetDialog,
                mUriList,
                mActivity,
                message,
                listener,
                inflate,
                view
            )
        }
        inflate.findViewById<View>(R.id.frame_close)!!.setOnClickListener { view ->
            onCloseClicked(
                bottomSheetDialog, view
            )
        }
        // Showing a dialog for a dead window raises BadTokenException. The lifecycle check and the
        // catch both keep a late call from crashing.
        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
            try {
                bottomSheetDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * The listener receives the inflated root layout, not the tapped row. Here the sheet is
     * dismissed after sharing, while the other two handlers dismiss it first.
     */
    private fun onWhatsAppClicked(
        mUriList: ArrayList<Uri>,
        mActivity: Activity,
        message: String,
        listener: View.OnClickListener?,
        view: View,
        bottomSheetDialog: BottomSheetDialog,
        clickedView: View
    ) {
        // A non-empty list shares all URIs with false as ShareHelper's flag. An empty list falls
        // back to sharing the message as text only.
        if (mUriList.size > 0) {
            ShareHelper.shareImages(
                mActivity, mUriList, false, message
            )
            listener?.onClick(view)
        } else {
            ShareHelper.shareText(
                mActivity, message, false
            )
            listener?.onClick(view)
        }
        bottomSheetDialog.dismiss()
    }

    private fun onWhatsAppBusinessClicked(
        bottomSheetDialog: BottomSheetDialog,
        mUriList: ArrayList<Uri>,
        mActivity: Activity,
        message: String,
        listener: View.OnClickListener?,
        view: View,
        clickedView: View
    ) {
        bottomSheetDialog.dismiss()
        // Same split as the WhatsApp handler, but true is passed as the flag to both ShareHelper
        // calls.
        if (mUriList.size > 0) {
            ShareHelper.shareImages(
                mActivity, mUriList, true, message
            )
            listener?.onClick(view)
        } else {
            ShareHelper.shareText(
                mActivity, message, true
            )
            listener?.onClick(view)
        }
    }

    private fun onShareClicked(
        bottomSheetDialog: BottomSheetDialog,
        mUriList: ArrayList<Uri>,
        mActivity: Activity,
        message: String,
        listener: View.OnClickListener?,
        view: View,
        clickedView: View
    ) {
        bottomSheetDialog.dismiss()

        // Only the first URI reaches the system chooser: with [a, b, c], just a is shared along
        // with the message.
        if (mUriList.size > 0) {
            ShareHelper.shareImageChooser(
                mActivity,
                message, mUriList[0]
            )
            listener?.onClick(view)
        } else {
            ShareHelper.shareTextChooser(
                mActivity,
                message
            )
            listener?.onClick(view)
        }

    }

    private fun onCloseClicked(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }
}
