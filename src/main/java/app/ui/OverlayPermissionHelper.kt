package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ui.binding.OverlayDialogBinding

/**
 * Utility class responsible for checking and requesting
 * the "Draw over other apps" permission
 */
class OverlayPermissionHelper {

    companion object {
        /**
         * Request code that identifies the settings result in the activity's onActivityResult.
         */
        private const val REQUEST_OVERLAY_PERMISSION = 7766
    }

    // Launches system settings screen to manage overlay permission
    private fun requestOverlayPermission(activity: Activity) {
        // If permission already granted, no need to proceed
        if (Settings.canDrawOverlays(activity)) {
            return
        }
        // Open overlay permission settings for this application
        val overlayIntent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${activity.packageName}")
        )
        // The result is delivered to the activity itself, not to this helper.
        activity.startActivityForResult(overlayIntent, REQUEST_OVERLAY_PERMISSION)
    }

    // Shows a custom dialog before redirecting to system overlay permission page
    fun showOverlayPermissionDialog(mActivity: Activity) {

        // If permission already granted, do nothing
        if (Settings.canDrawOverlays(mActivity)) {
            return
        }

        val builder = AlertDialog.Builder(mActivity)

        val binding =
            app.ui.binding.OverlayDialogBinding.inflate(LayoutInflater.from(mActivity))

        builder.setView(binding.root)

        // Built before the listeners are attached so that both click handlers can dismiss it.
        val dialog = builder.create()

        // Both buttons do the same thing: close the dialog, then open the overlay settings page.
        binding.allowButton.apply {
            binding.openSettingsButton.setOnClickListener {
                dialog.dismiss()
                requestOverlayPermission(mActivity)
            }

            setOnClickListener {
                dialog.dismiss()
                requestOverlayPermission(mActivity)
            }
        }

        dialog.show()
    }
}
