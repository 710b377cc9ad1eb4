package com.evmetro.home

import databinding.DisclaimerBinding
import databinding.DisclaimerSheetBinding
import com.torletor.basetools.analytics.EventLogger
import utils.PreferenceUtils
import utils.ViewUtils
import com.torletor.basetools.ui.activity.BaseActivity
import adapter.ToolsAdapter
import com.evmetro.R
import com.evmetro.ui.activity.StartingBulkDetilsActivity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * DisclaimerActivity
 *
 * This activity displays the accessibility disclaimer and a grid of tools.
 * It plays an animation, checks theme to set icon colors,
 * and provides buttons to proceed to main flows or show additional info.
 */
class DisclaimerActivity : BaseActivity() {

    // Binding for the main layout
    lateinit var binding: DisclaimerBinding

    // Text snippets for the disclaimer bottom sheet
    private val permissionReason = " We, Sendwise app ask Accessibility permission to perform " +
            "sending bulk messaging to WA and WB Which is main functionality of the app"
    /**
     * Each note starts with a space so it stays separated from the bold arrow prefix added in
     * showDisclaimerSheet.
     */
    private val serviceDescription = " By enabling these service, app can be perform automatic " +
            "bulk message sending task. If you don't enable this accessibility service, then " +
            "main features like bulk Messaging on WA and WB will not work."
    /**
     * This string holds HTML tags and reads correctly only when passed through
     * HtmlCompat.fromHtml, as in showDisclaimerSheet.
     */
    private val eventTypesNote = " In Accessibility service, Bulk Sender for WA uses <strong>accessibilityEventTypes (TYPE_WINDOW_CONTENT_CHANGED) and " +
            "(TYPE_WINDOW_STATE_CHANGE)</strong> for sending bulk messages to whatsApp contacts " +
            "and groups."
    private val dataPrivacyNote = " This application will not collect and share the data from the " +
            "accessibility service with any third party."
    private val screenPrivacyNote = " This application will not read the sensitive data of your " +
            "screen."

    // Animation started on linearLayout13
    private var blinkAnimation: Animation? = null

    /**
     * Called when the activity is created.
     * Sets up UI, starts animation, checks theme, and assigns button listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load the blink animation
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)

        // Set tool grid
        binding.toolsRecyclerView.visibility = View.VISIBLE
        // The grid lays the tools out four to a row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.toolsRecyclerView.layoutManager = gridLayoutManager
        val adapter = ToolsAdapter()
        binding.toolsRecyclerView.adapter = adapter

        // Start blinking animation
        binding.linearLayout13.startAnimation(blinkAnimation)

        // Both stay hidden until linearLayout13 reports back
        binding.linearLayout7.visibility = View.GONE
        // GONE rather than INVISIBLE, so these views take no layout space until they are revealed.
        binding.delayedView.visibility = View.GONE

        // After the callback and a short delay, reveal linearLayout7 and the delayed view
        ViewUtils.whenLaidOut(binding.linearLayout13) { b ->
            CoroutineScope(Dispatchers.Main).launch {
                // This scope runs on Dispatchers.Main, so the 200 ms wait does not block the UI
                // thread, and the visibility changes below happen on it.
                delay(200)
                // The views are revealed only when the callback passes true. On false, both stay
                // GONE for the life of this screen.
                if (b) {
                    binding.linearLayout7.visibility = View.VISIBLE
                    binding.delayedView.visibility = View.VISIBLE
                    ViewUtils.whenLaidOut(binding.linearLayout7) { }
                }
            }
        }

        // Adjust icon tint based on theme
        val isDarkTheme = ViewUtils.isDarkTheme(this)
        // The tint is chosen once, in onCreate: white for a dark theme, black otherwise, applied
        // to all four icons.
        if (isDarkTheme) {
            binding.icon1.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.icon2.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.icon3.setColorFilter(ContextCompat.getColor(this, R.color.white))
            binding.icon4.setColorFilter(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.icon1.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.icon2.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.icon3.setColorFilter(ContextCompat.getColor(this, R.color.black))
            binding.icon4.setColorFilter(ContextCompat.getColor(this, R.color.black))
        }

        // Button listeners
        // Show info bottom sheet
        binding.infoButton.setOnClickListener { v -> onInfoClick(this, v) }

        // Continue to Personal Tools
        binding.personalButton.setOnClickListener { v -> onPersonalSelected(this, v) }

        // Go to Bulk Details screen
        binding.bulkDetailsButton.setOnClickListener { v -> openBulkDetails(this, v) }

        // Continue with dialog confirmation
        binding.continueButton.setOnClickListener { v -> onContinueClick(this, v) }

        // Exit the app
        binding.exitButton.setOnClickListener { v -> exitApp(this, v) }

    }

    /**
     * Displays a confirmation dialog asking the user to acknowledge the warning
     */
    private fun showConfirmDialog() {
        // Inflated with a null root, so the dialog, not a parent view, decides the layout's size.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_i_understand, null)
        val alertDialog = AlertDialog.Builder(activity).create().apply {
            setView(dialogView)
        }

        // This button checks the dialog's own cb_understand, not agreeCheckBox on the main screen.
        dialogView.findViewById<TextView>(R.id.btn_i_understand)!!.setOnClickListener { v -> proceedIfChecked(dialogView, this, alertDialog, v) }

        dialogView.findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener { v -> dismissAlert(alertDialog, v) }

        alertDialog.show()
    }

    /**
     * Displays the bottom sheet with detailed disclaimer content
     */
    private fun showDisclaimerSheet() {
        // A new sheet and binding are built each time info is tapped. Nothing is reused between
        // openings.
        val bottomSheetDialog = BottomSheetDialog(this).apply {
            val customBinding = DisclaimerSheetBinding.inflate(LayoutInflater.from(this@DisclaimerActivity))
            setContentView(customBinding.root)

            // Render HTML-based disclaimer points
            customBinding.permissionReasonText.text = HtmlCompat.fromHtml("<strong>➣</strong> $permissionReason", HtmlCompat.FROM_HTML_MODE_LEGACY)
            customBinding.serviceDescriptionText.text = HtmlCompat.fromHtml("<strong>➣</strong> $serviceDescription", HtmlCompat.FROM_HTML_MODE_LEGACY)
            customBinding.dataPrivacyText.text = HtmlCompat.fromHtml("<strong>➣</strong> $dataPrivacyNote", HtmlCompat.FROM_HTML_MODE_LEGACY)
            customBinding.eventTypesText.text = HtmlCompat.fromHtml("<strong>➣</strong> $eventTypesNote", HtmlCompat.FROM_HTML_MODE_LEGACY)
            customBinding.screenPrivacyText.text = HtmlCompat.fromHtml("<strong>➣</strong> $screenPrivacyNote", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Bottom sheet button actions
            customBinding.agreeButton.setOnClickListener { v -> agreeAndDismiss(this, this@DisclaimerActivity, v) }
            customBinding.closeButton.setOnClickListener { v -> dismissDialog(this, v) }
        }
        bottomSheetDialog.show()
    }

    companion object {

        @JvmStatic
        private fun agreeAndDismiss(alertDialog: BottomSheetDialog, disclaimerActivity: DisclaimerActivity, v: View) {
            // Agreeing ticks agreeCheckBox on the main screen. The next Continue then goes
            // straight to bulk details without the confirm dialog.
            alertDialog.dismiss()
            disclaimerActivity.binding.agreeCheckBox.isChecked = true
        }

        @JvmStatic
        private fun dismissDialog(alertDialog: BottomSheetDialog, v: View) {
            alertDialog.dismiss()
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        private fun onPersonalSelected(disclaimerActivity: DisclaimerActivity, v: View) {
            EventLogger.logEvent(disclaimerActivity, "UserSelectPersonalTools")
            // The personal route stores IS_PERSONAL plus the same ACCOUNT_TYPE used by the deny
            // flow. It then opens home with the AccessibilityDeny extra.
            PreferenceUtils.saveBoolean(disclaimerActivity.applicationContext, "IS_PERSONAL", true)
            PreferenceUtils.saveString(
                disclaimerActivity.applicationContext,
                "ACCOUNT_TYPE",
                "AccessibilityDeny"
            )
            val intent = Intent(disclaimerActivity.applicationContext, SpaceHomeActivity::class.java).apply {
                    putExtra("AccessibilityDeny", true)
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            disclaimerActivity.startActivity(intent)
            disclaimerActivity.finish()
        }

        @JvmStatic
        private fun onInfoClick(disclaimerActivity: DisclaimerActivity, v: View) {
            disclaimerActivity.showDisclaimerSheet()
        }

        @JvmStatic
        private fun exitApp(disclaimerActivity: DisclaimerActivity, v: View) {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            disclaimerActivity.finishAffinity()
        }

        @JvmStatic
        private fun openBulkDetails(disclaimerActivity: DisclaimerActivity, v: View) {
            // This route opens bulk details without checking agreeCheckBox, unlike continueButton.
            val intent = Intent(disclaimerActivity.applicationContext, StartingBulkDetilsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            disclaimerActivity.startActivity(intent)
            disclaimerActivity.finish()
        }

        @JvmStatic
        private fun onContinueClick(disclaimerActivity: DisclaimerActivity, v: View) {
            // Either of two checkboxes gates bulk details: agreeCheckBox here, or cb_understand
            // inside the confirm dialog.
            if (disclaimerActivity.binding.agreeCheckBox.isChecked) {
                EventLogger.logEvent(disclaimerActivity, "UserSelectBulkMessage")
                val intent = Intent(disclaimerActivity.applicationContext, StartingBulkDetilsActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                disclaimerActivity.startActivity(intent)
                disclaimerActivity.finish()
            } else {
                disclaimerActivity.showConfirmDialog()
            }
        }

        @JvmStatic
        private fun proceedIfChecked(dialogView: View, disclaimerActivity: DisclaimerActivity, alertDialog: AlertDialog, v: View) {
            val cbUnderstand = dialogView.findViewById<CheckBox>(R.id.cb_understand)!!
            if (cbUnderstand.isChecked) {
                val intent = Intent(disclaimerActivity.applicationContext, StartingBulkDetilsActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                disclaimerActivity.startActivity(intent)
                // The dialog is dismissed before finish() so it does not outlive the activity's
                // window.
                alertDialog.dismiss()
                disclaimerActivity.finish()
            } else {
                // The dialog stays open when the box is unchecked. Only a ticked box proceeds.
                Toast.makeText(disclaimerActivity.activity, "Please check this to continue", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        private fun dismissAlert(alertDialog: AlertDialog, v: View) {
            alertDialog.dismiss()
        }
    }

}
