/*
 * Builds and shows a bottom-sheet dialog for sharing uris with a message. It inflates the chooser
 * layout, loads a banner ad into its ad slot, wires the WhatsApp, WhatsApp Business, general share
 * and close views to listener objects, and shows the sheet only while the activity is neither
 * destroyed nor finishing.
 */
package com.evmetro.share

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.evmetro.R
import com.evmetro.ui.custom_view.AdViewLoader
import com.google.android.material.bottomsheet.BottomSheetDialog

object ShareChooserDialog {

    fun showShareChooser(
        activity: Activity,
        uris: ArrayList<Uri>,
        message: String
    ) {
        val bottomSheetDialog = BottomSheetDialog(activity)
        val sheetView =
            LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_share_chooser, null)
        bottomSheetDialog.setContentView(sheetView)

        // BANNER AD
        val bannerAdView = AdViewLoader()
        // The ad slot id comes from the com.zenteto R class, not from this module's R.
        val layoutBannerSmall = sheetView.findViewById<View>(com.zenteto.R.id.adLayout) as FrameLayout
        bannerAdView.load(activity, layoutBannerSmall)

        // CLICK LISTENERS
        sheetView.findViewById<View>(R.id.ll_whatsapp).setOnClickListener(
            WhatsappClickListener(
                bottomSheetDialog, activity, uris, message
            )
        )
        // Each share listener gets the same dialog, activity, uris and message.
        sheetView.findViewById<View>(R.id.ll_whatsapp_business).setOnClickListener(
            WhatsappBusinessClickListener(
                bottomSheetDialog, activity, uris, message
            )
        )
        sheetView.findViewById<View>(R.id.ll_share).setOnClickListener(
            GalleryClickListener(
                bottomSheetDialog, activity, uris, message
            )
        )
        sheetView.findViewById<View>(R.id.frame_close).setOnClickListener(DismissClickListener(bottomSheetDialog))

        // SHOW DIALOG
        if (!activity.isDestroyed && !activity.isFinishing) {
            // show can still throw BadTokenException if the window token is gone; the exception is
            // caught, and the sheet is then not shown.
            try {
                bottomSheetDialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }
}
