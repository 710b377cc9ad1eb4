package com.evmetro

import viewmodel.AccessibilityViewModel
import databinding.AccessibilityPermissionBinding
import utils.PreferenceUtils
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.evmetro.home.SpaceHomeActivity
import com.zenteto.AccessibilityHelper
import com.zenteto.WhatsAppAccessibilityService
import com.torletor.basetools.login.LoginActivity

/**
 * AccessibilityPermission
 *
 * A permission screen that guides the user to enable Accessibility Service.
 * - Once the service is enabled, the user is taken to the home screen or to login.
 * - If denied, the app marks the user as "AccessibilityDeny" and proceeds based on login status.
 */
class AccessibilityPermission : AppCompatActivity() {

    // View binding for this activity's layout
    lateinit var binding: AccessibilityPermissionBinding

    /**
     * Helper to check whether the Accessibility Service is enabled in system settings.
     */
    private val accessibilityChecker = AccessibilityHelper()

    /**
     * ViewModel to determine if the user is already logged in.
     */
    private val viewModel: AccessibilityViewModel by lazy {
        // Created on first access, which is the first click or settings result. Every branch
        // treats a null userLiveData.value as not logged in and routes to LoginActivity.
        AccessibilityViewModel()
    }


    /**
     * Launcher to open the system Accessibility settings screen.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        accessibilityResult(this@AccessibilityPermission, result)
    }

    /**
     * Initializes the layout and sets up click listeners for buttons:
     * - Grant: Opens Accessibility Settings
     * - Deny: Skips the permission and proceeds
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccessibilityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Grant accessibility permission in settings
        binding.grantButton.setOnClickListener { v -> grantClick(this, v) }

        //Deny accessibility permission
        binding.denyButton.setOnClickListener { v -> denyClick(this, v) }

    }

    /**
     * These handlers keep no state of their own. Each one receives the activity explicitly and
     * reaches its private members through that reference.
     */
    companion object {
        /**
         * Handles the grant button click:
         * - If accessibility service is not enabled, opens system settings
         * - If enabled and user is logged in, marks accessibility as denied and goes to SpaceHomeActivity
         * - Otherwise, proceeds to LoginActivity
         */
        @JvmStatic
        private fun grantClick(accessibilityPermission: AccessibilityPermission, v: View) {
            // The service is checked again on every click, so a user who already enabled it skips
            // the settings screen and moves on.
            if (!accessibilityPermission.accessibilityChecker.isServiceEnabled(
                    accessibilityPermission.applicationContext, WhatsAppAccessibilityService::class.java
                )
            ) {
                // Open the system accessibility settings
                accessibilityPermission.settingsLauncher.launch(
                    Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                )
            } else {
                // Navigate to appropriate next screen based on login status
                if (accessibilityPermission.viewModel.userLiveData.value != null) {
                    // User is already logged in
                    PreferenceUtils.saveString(
                        accessibilityPermission,
                        "ACCOUNT_TYPE",
                        "AccessibilityDeny"
                    )
                    accessibilityPermission.startActivity(Intent(accessibilityPermission.applicationContext,
                        SpaceHomeActivity::class.java).apply {
                        putExtra("AccessibilityDeny", true)
                        // SINGLE_TOP reuses the target only if it is already on top of this task.
                        // Otherwise a new instance starts.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    // Finishing after startActivity drops this screen from the back stack, so Back
                    // does not return to it.
                    accessibilityPermission.finish()
                } else {
                    // User needs to log in
                    PreferenceUtils.saveString(
                        accessibilityPermission,
                        "ACCOUNT_TYPE",
                        "AccessibilityDeny"
                    )
                    accessibilityPermission.startActivity(Intent(accessibilityPermission.applicationContext, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    accessibilityPermission.finish()
                }
            }
        }


        /**
         * Handles the deny button click:
         * - Stores a flag indicating the user denied accessibility
         * - Navigates based on login status
         */
        @JvmStatic
        private fun denyClick(accessibilityPermission: AccessibilityPermission, v: View) {
            // Both deny branches store IsClickedDenyBtn and ACCOUNT_TYPE before leaving. They
            // differ only in the target screen and the extra.
            if (accessibilityPermission.viewModel.userLiveData.value != null) {
                PreferenceUtils.saveBoolean(
                    accessibilityPermission,
                    "IsClickedDenyBtn",
                    true
                )
                PreferenceUtils.saveString(
                    accessibilityPermission,
                    "ACCOUNT_TYPE",
                    "AccessibilityDeny"
                )
                // Only the SpaceHomeActivity route carries the AccessibilityDeny extra. The
                // LoginActivity routes pass no extras.
                accessibilityPermission.startActivity(Intent(accessibilityPermission.applicationContext, SpaceHomeActivity::class.java).apply {
                    putExtra("AccessibilityDeny", true)
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                accessibilityPermission.finish()
            } else {
                PreferenceUtils.saveString(
                    accessibilityPermission,
                    "ACCOUNT_TYPE",
                    "AccessibilityDeny"
                )
                PreferenceUtils.saveBoolean(
                    accessibilityPermission,
                    "IsClickedDenyBtn",
                    true
                )
                accessibilityPermission.startActivity(Intent(accessibilityPermission.applicationContext, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                accessibilityPermission.finish()
            }
        }

        /**
         * Callback after returning from accessibility settings screen.
         * Checks again if service is enabled, and navigates accordingly.
         */
        @JvmStatic
        private fun accessibilityResult(alertDialog: AccessibilityPermission, result: ActivityResult) {
            // The settings screen's result code is only logged. Whether to move on depends solely
            // on re-checking the service below.
            Log.i("TAG", "onResultAccessibility: ${result.resultCode}")
            // If the service is still off, nothing happens and the user stays on this screen to
            // grant again or deny.
            if (alertDialog.accessibilityChecker.isServiceEnabled(
                    alertDialog.applicationContext, WhatsAppAccessibilityService::class.java
                )
            ) {
                // User is already logged in
                if (alertDialog.viewModel.userLiveData.value != null) {
                    // Same routing and stored ACCOUNT_TYPE as the enabled branch of grantClick.
                    PreferenceUtils.saveString(
                        alertDialog,
                        "ACCOUNT_TYPE",
                        "AccessibilityDeny"
                    )
                    alertDialog.startActivity(Intent(alertDialog.applicationContext,
                        SpaceHomeActivity::class.java).apply {
                        putExtra("AccessibilityDeny", true)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    alertDialog.finish()
                } else {
                    PreferenceUtils.saveString(
                        alertDialog,
                        "ACCOUNT_TYPE",
                        "AccessibilityDeny"
                    )
                    alertDialog.startActivity(Intent(alertDialog.applicationContext, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                    alertDialog.finish()
                }
            }
        }
    }

}
