package com.zenteto

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Checks for and asks for the app's accessibility service (it reads and presses WhatsApp's send
 * button for the automatic tools).
 */
class AccessibilityHelper {

    interface AccessibilityListener {
        fun onServiceDisabled() {}

        /** Automatic sending failed and the user chose to go on by hand. */
        fun onManualMode() {}
    }

    /** The user went on without turning the service on. */
    interface Listener {
        fun onSkipped()
    }

    /** On when the secure setting lists the service among the enabled accessibility services. */
    fun isServiceEnabled(context: Context, service: Class<*>): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        val name = ComponentName(context, service).flattenToString()
        return enabled.split(':').any { it.equals(name, ignoreCase = true) }
    }

    /** Asks the user to turn the service on in the accessibility settings; a refusal goes to the listener. */
    fun requestAccessibility(activity: Activity, listener: AccessibilityListener) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("Accessibility permission")
            .setMessage("Turn on the accessibility service of this app to let it read and send in WhatsApp for you.")
            .setPositiveButton("Enable", null)
            .setNegativeButton("Not now") { _, _ -> listener.onServiceDisabled() }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogConfirmClickListener(this, dialog, activity))
    }

    /** Opens the system's accessibility settings, where the user turns the service on. */
    fun startAccessibility(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    /** Asks for the service before a campaign; "Skip" goes on without automatic sending. */
    fun showPermissionDialog(activity: Activity, listener: Listener) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("Accessibility permission")
            .setMessage("Turn on the accessibility service of this app to send the campaign automatically.")
            .setPositiveButton("Enable", null)
            .setNegativeButton("Skip") { _, _ -> listener.onSkipped() }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogConfirmClickListener(this, dialog, activity))
    }

    /** Automatic sending stopped working: offers to go on in manual mode. */
    fun showAccessibilityDialog(activity: Activity, listener: AccessibilityListener) {
        AlertDialog.Builder(activity)
            .setTitle("Automatic sending is not working")
            .setMessage("The accessibility service does not answer. Turn it off and on again, or go on sending by hand.")
            .setPositiveButton("Send manually") { _, _ -> listener.onManualMode() }
            .setNegativeButton("Accessibility settings") { _, _ -> startAccessibility(activity) }
            .show()
    }
}
