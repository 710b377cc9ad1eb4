/*
 * Lets the user write one message, optionally add a signature and file attachments, pick
 * recipients from contacts, a group or an imported file, and pass it all to
 * SendingMessageStatusActivity for manual or automatic sending. onCreate sets sendMode to MANUAL,
 * wires the views in setupViews, and then loadSelectedRecipients adds up counts from up to three
 * Rx database queries into selectedContactCount. The forward button opens showManualOrAutoDialog.
 * The manual choice goes through dismissAndSendAfterAutoCheck, and the automatic and free-trial
 * choices go through confirmAndStart; both reach sendMessages once their checks pass. Child
 * screens report back through onActivityResult, keyed by fixed request codes, and update the
 * country code, recipients, attachments, message text or shared-file preview. The companion flag
 * serviceEnabled and the flags set by setAccessibilityFlags are state that outlives any single
 * dialog.
 */
package com.zenteto

import android.Manifest
import android.accessibilityservice.AccessibilityService
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsHelper
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.constants.ScreenExtra as PrefKey
import com.zenteto.constants.ScreenExtra.ADD_SIGNATURE
import com.zenteto.constants.ScreenExtra.COUNTRY_CODE
import com.zenteto.constants.ScreenExtra.LAST_ENTER_MESSAGE
import com.zenteto.constants.ScreenExtra.MESSAGE
import com.zenteto.constants.ScreenExtra.SELECTED_CONTACTS_COUNT
import com.zenteto.constants.ScreenExtra.SELECTED_GROUP
import com.zenteto.constants.ScreenExtra.SELECTED_IMPORT
import com.zenteto.constants.ScreenExtra.SENDING_POSITION
import com.zenteto.constants.ScreenExtra.SEND_MODE
import com.zenteto.constants.ScreenExtra.TOTAL_SELECTED_CONTACT
import com.zenteto.db.Group
import com.zenteto.db.GroupDatabase
import com.zenteto.db.ImportedFile
import com.zenteto.db.SendMode
import com.zenteto.services.AccessibilityServiceToggle
import app.util2.PreferenceUtils as PreferenceHelper
import app.util2.AppUtils.openUrl
import app.util2.AppUtils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.torletor.basetools.AppConfig
import com.torletor.basetools.settings.SettingKey as PreferenceKey
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.ui.activity.PremiumActivity
import com.torletor.basetools.ui.activity.WhatsNewActivity
import app.util2.AppUtils
import com.torletor.basetools.util.PrefsHelper
import app.util2.ProgressDialogUtils as ProgressHelper
import com.talrenix.filesharing.FileSelectionActivity
import com.talrenix.filesharing.FileSharingHistoryActivity
import com.talrenix.filesharing.FileSharingSuccessActivity
import com.torletor.basetools.settings.SettingKey as IntentExtraKey
import com.talrenix.filesharing.model.FileSharingUtils
import com.talrenix.filesharing.model.TalreNixSharing
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Relies on BaseActivity's activity and context properties throughout; activity is assigned in
 * onCreate before any view is wired, so every listener and helper call here receives this screen.
 */
class ForwardAllMessageActivity : BaseActivity() {
    /**
     * Filled only by loadSelectedRecipients from the database. Together with selectedImport it is
     * forwarded to ContactsActivity and SendingMessageStatusActivity only when its count is above
     * zero.
     */
    private var selectedGroup: Group? = null
    private var selectedImport: ImportedFile? = null
    /**
     * Running total of individually selected ids plus the imported file's count plus the group's
     * count, for example 30 + 40 + 50 = 120. It gates the forward button, the 50-contact branch of
     * the manual path and the free-trial text.
     */
    private var selectedContactCount: Long = 0
    /**
     * Counts only the individually selected contact ids, without group or import. It is handed to
     * ContactsActivity as SELECTED_CONTACTS_COUNT.
     */
    private var loadedContactCount: Int = 0
    /**
     * Name of a SendMode value (MANUAL, AUTO or FREE) sent with the send intent. It is reset to
     * MANUAL in onCreate and overwritten by the dialog buttons just before sending starts.
     */
    private var sendMode: String? = null
    /**
     * Loaded from preferences in setupViews and replaced by the signature dialog. sendMessages
     * appends it on its own line only while the signature checkbox is ticked.
     */
    private var signature: String? = null
    /**
     * Order matters: requestContactsPermission checks index 1, and onRequestPermissionsResult
     * reads permissions[1] and grantResults[1], so READ_CONTACTS must stay second.
     */
    private val contactPermissions = arrayOf(
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS
    )
    /**
     * Created on first access, which is the first loadSelectedRecipients call made from onCreate.
     */
    private val groupDatabase by lazy { GroupDatabase.getInstance(this@ForwardAllMessageActivity) }
    /**
     * Replaced by showFilePreview with the link built from the returned sharing id. sendMessages
     * appends it to the message, and the preview card opens it when tapped.
     */
    private var shareUrl = "https://files.example/sharing/"
    /**
     * Reads the demo link from stored config at each call, so a later change takes effect at once.
     * Used by the menu, the screen button and the send-mode sheet.
     */
    private fun openDemoUrl() {
        AppUtils.openMediaLink(
            activity,
            PrefsHelper.getString(activity, PrefsHelper.ConfigKey.bulk_demo_english_url.toString(), "")
        )
    }

    /**
     * File Uris to send. Results 786 and 9876 replace the whole list with clear then addAll. The
     * list is passed into FileSelectionActivity so it can show the current picks, and it always
     * goes out with the send intent.
     */
    private val attachments = ArrayList<Uri>()
    /**
     * Text describing the shared files, produced by FileSharingUtils. It is used both in the
     * preview title and in the sentence sendMessages adds before the share link.
     */
    private var attachmentInfoText = ""


    /**
     * Manual-send path. It turns the accessibility flags off, shows the manual hint only when the
     * companion serviceEnabled is false, and then always calls sendMessages. Above 50 contacts the
     * sheet is dismissed here; the forward listener dismisses it again after this returns, so both
     * branches end with it closed.
     */
    private fun dismissAndSendAfterAutoCheck(dailog: BottomSheetDialog) {
        setAccessibilityFlags(false)
        // Strictly greater than 50: exactly 50 contacts takes the else branch, which differs only
        // in not dismissing the sheet here.
        val forMoreThan50 = selectedContactCount > 50

        if (forMoreThan50) {

            if (!serviceEnabled) {
                onManualSendStart()
            }
            dailog.dismiss()
        } else {
            if (!serviceEnabled) {
                onManualSendStart()
            }
        }
        sendMessages()
    }

    /**
     * Manual sending without the automatic service: tells the user how each chat is sent by hand.
     */
    private fun onManualSendStart() {
        showToast(activity, getString(R.string.forward_manual_send_start))
    }

    /**
     * Renders the total as HTML with the number in bold, so 120 becomes "Selected:
     * <strong>120</strong>". The local variable shadows the field, which is why the field is
     * reached through this. The method runs after each query callback, so the label can step up as
     * each of up to three results arrives.
     */
    private fun updateSelectedCountText() {
        val selectedContactCount = findViewById<TextView>(R.id.selectedContactCountTV)!!
        val selectedCount = "Selected: <strong>" + this.selectedContactCount.toString() + "</strong>"
        selectedContactCount!!.text = Html.fromHtml(selectedCount)
    }


    /**
     * Checks only permissions[1]. When READ_CONTACTS is already granted, the contacts screen opens
     * at once without asking for READ_CALL_LOG. Otherwise both permissions are requested and
     * onRequestPermissionsResult continues the flow.
     */
    private fun requestContactsPermission(
        permissions: Array<String>,
        requestCode: Int
    ) {
        if (!(ContextCompat.checkSelfPermission(
                this,
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            requestPermissions(permissions, requestCode)
        } else {
            showContactsActivity()
        }
    }

    /**
     * Order matters: activity must be set before setupViews and loadSelectedRecipients, because
     * both hand it to helpers, dialogs and intents.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bulk_forwarding)
        activity = this
        sendMode = SendMode.MANUAL.name
        setupViews()
        loadSelectedRecipients()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Rebuilds the recipient total from zero. It resets the counters and selections, then starts
     * up to three independent queries: selected ids always, and the import and group only when
     * their stored id is above zero. Each query adds its count on the main thread. Results can
     * arrive in any order, and each success or error closes the progress indicator and refreshes
     * the label. It is called again after ContactsActivity returns, and the reset means that call
     * starts from zero.
     */
    private fun loadSelectedRecipients() {
        selectedContactCount = 0
        loadedContactCount = 0
        selectedGroup = null
        selectedImport = null
        ProgressHelper.showProgress(activity, "loading selected contacts...")
        groupDatabase.selectedContactDao().getSelectedContactIds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Uses += rather than = because the import or group callback may already have
                // added its count before this one runs.
                selectedContactCount += it.size
                loadedContactCount = it.size
                hideLoadingAndUpdateCount()
            }, {
                // On error nothing is added, so the total simply leaves out this source.
                hideLoadingAndUpdateCount()
            })


        // A stored import id of 0, the default, means no imported file is selected, so no query or
        // progress is started.
        if (PrefsHelper.getLong(activity, SELECTED_IMPORT.name, 0) > 0) {

            ProgressHelper.showProgress(activity, "Loading imported contacts...")
            groupDatabase.importedFileDao().getImportedFile(
                (PrefsHelper.getLong(
                    activity,
                    SELECTED_IMPORT.name, 0
                ))
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    selectedImport = it
                    // A null count adds zero. selectedImport is still kept in that case, but
                    // sendMessages and showContactsActivity forward it only when its count is
                    // positive.
                    selectedContactCount += it.count
                        ?: 0L
                    hideLoadingAndUpdateCount()
                }, {
                    hideLoadingAndUpdateCount()
                })
        }
        // Same rule for groups: the stored Int id must be above zero. The id is read from
        // preferences twice, once for this check and once for the query.
        if (PrefsHelper.getInt(activity, SELECTED_GROUP.name, 0) > 0) {
            ProgressHelper.showProgress(activity, "Loading group contacts...")
            groupDatabase.groupDao().getGroup(PrefsHelper.getInt(activity, SELECTED_GROUP.name, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    selectedGroup = it
                    selectedContactCount += it.count
                        ?: 0
                    hideLoadingAndUpdateCount()
                }, {
                    hideLoadingAndUpdateCount()
                })
        }

    }

    /**
     * Builds the final text and starts SendingMessageStatusActivity. The text is the editor
     * content, plus a newline and the signature when the checkbox is ticked and a signature
     * exists. When the file preview is visible, a paragraph with attachmentInfoText and shareUrl
     * follows. For example, "Hi" with signature "Thanks" and a visible preview becomes
     * "Hi\nThanks\n\nAttached … in below link.\n\n<link> ".
     */
    private fun sendMessages() {
        // Takes the country code from the label as shown. That is the stored value, +91 by
        // default, or the code returned through request 1.
        val countryCode = findViewById<TextView>(R.id.countryCodeTV)!!.text.toString()
        var message =
            findViewById<TextView>(R.id.enter_message_edit_text)!!.text.toString() + if (findViewById<CheckBox>(
                    R.id.checkBoxAddSignature
                )!!.isChecked && !TextUtils.isEmpty(signature)
            ) "\n$signature" else ""
        val filePreView = findViewById<View>(R.id.whatsappLinkPreviewLayout)!!
        // Preview visibility alone decides whether the link is added. Tapping the preview text
        // hides the card, and then the link is dropped. Files picked for direct sending travel
        // separately as the Uri list.
        if (filePreView != null && filePreView.visibility == View.VISIBLE) {
            message =
                "$message\n\nAttached $attachmentInfoText in below link.\n\n$shareUrl "
        }
        val intent = Intent(activity, SendingMessageStatusActivity::class.java).apply {
            putExtra(COUNTRY_CODE.name, countryCode)
            putExtra(MESSAGE.name, message)
            putExtra(SEND_MODE.name, sendMode)
            // Passes the app choice as shown by the radio button at send time, which setupViews
            // restored from IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.
            putExtra(
                PrefKey.IS_WHATSAPP_BUSINESS.name,
                findViewById<RadioButton>(R.id.whatsappBusinessRadioButton)!!.isChecked
            )
            // A group or import with a zero or missing count is left out entirely, so the receiver
            // finds no extra for it.
            if ((selectedGroup?.count ?: 0) > 0) {
                putExtra(SELECTED_GROUP.name, selectedGroup)
            }
            if ((selectedImport?.count ?: 0) > 0) {
                putExtra(SELECTED_IMPORT.name, selectedImport)
            }

            // The attachment list is always attached, even when it is empty.
            putParcelableArrayListExtra(
                PreferenceKey.BULK_SENDING_FILE_ATTACHMENT.name,
                attachments
            )
            putExtra(TOTAL_SELECTED_CONTACT.name, selectedContactCount)

        }
        startActivity(intent)
    }

    /**
     * Clears the accessibility flags that confirmAndStart may have set, so they are not left on
     * after this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        setAccessibilityFlags(false)
    }

    /**
     * Routes the results of the child screens this class opens: 1 country picker, 123 contacts,
     * 9876 shared-file history, 7867 accessibility settings opened from the resolve dialog, 10098
     * saved messages, 14682 message composer. 786, from file selection, is tested in a separate if
     * after the chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // The country picker reports success with resultCode 100 rather than RESULT_OK. The
            // code is saved to preferences, so the next setupViews shows it, and it is also put in
            // the label now.
            if (data != null && resultCode == 100) {
                PreferenceHelper.putString(
                    this,
                    COUNTRY_CODE.toString(),
                    data.getStringExtra("code")
                )
                findViewById<TextView>(R.id.countryCodeTV)!!.text = data.getStringExtra("code")
            }
        } else if (requestCode == 123 && RESULT_OK == resultCode) {
            // When contacts return, the forward button reappears with the scale-up animation. The
            // totals are then reloaded from the database, because the stored selection may have
            // changed.
            findViewById<MaterialButton>(R.id.forward_button)!!.animation =
                AnimationUtils.loadAnimation(activity, R.anim.scale_up)
            findViewById<MaterialButton>(R.id.forward_button)!!.visibility = View.VISIBLE
            loadSelectedRecipients()

        } else if (requestCode == 131 && RESULT_OK == resultCode) {
            findViewById<MaterialButton>(R.id.forward_button)!!.animation =
                AnimationUtils.loadAnimation(activity, R.anim.scale_up)
            findViewById<MaterialButton>(R.id.forward_button)!!.visibility = View.VISIBLE
        } else if (requestCode == 9876 && RESULT_OK == resultCode) {
            // The list is cleared first, so a history pick replaces earlier picks rather than
            // adding to them.
            attachments.clear()
            data?.getParcelableArrayListExtra<Uri>(PreferenceKey.BULK_SENDING_FILE_ATTACHMENT.name)?.let {
                attachments.addAll(it)
                updateFilesSelectedCount()
            }
        } else if (requestCode == 7867) {
            // No result code is checked, so sending starts whenever the user comes back from the
            // settings opened by the resolve-issue dialog, if there is content and recipients.
            if ((!TextUtils.isEmpty(findViewById<TextView>(R.id.enter_message_edit_text)!!.text.toString()) || attachments.size > 0) && selectedContactCount > 0) {
                sendMessages()
            }
        } else if (requestCode == 10098 && RESULT_OK == resultCode) {

            // Only a non-null MESSAGE extra replaces the editor text; otherwise the current text
            // stays.
            if (data != null && data.getStringExtra(IntentExtra.MESSAGE.name) != null) {
                findViewById<TextView>(R.id.enter_message_edit_text)!!.text =
                    data.getStringExtra(IntentExtra.MESSAGE.name)
            }
        } else if (requestCode == 14682) {
            // The composer result is read whatever the result code is, and only a present MESSAGE
            // extra replaces the text.
            if (data != null && data.getStringExtra(MESSAGE.name) != null) {
                findViewById<TextView>(R.id.enter_message_edit_text)!!.text =
                    data.getStringExtra(MESSAGE.name)
            }
        }
        // With IS_SENDING_FILE_DIRECTLY true, the returned Uris replace the attachments and are
        // sent as files. Otherwise the files were shared as a link: the success screen opens and
        // the link preview card is filled in.
        if (requestCode == 786 && RESULT_OK == resultCode) {
            if (data != null && data.getBooleanExtra(IntentExtraKey.IS_SENDING_FILE_DIRECTLY.name, false)) {
                attachments.clear()
                data.getParcelableArrayListExtra<Uri>(PreferenceKey.BULK_SENDING_FILE_ATTACHMENT.name)?.let {
                    attachments.addAll(it)
                    updateFilesSelectedCount()
                }

            } else {
                // Both calls expect data to carry a TalreNixSharing extra. The cast fails without
                // one.
                openSharingSuccess(data)
                showFilePreview(data)
            }

        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.bulk_messaging_forwarding_menu, menu)
        return true

    }

    /**
     * Handled items still fall through to super at the end, whose value is returned; unknown items
     * go to super directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_demo -> {
                openDemoUrl()
            }
            R.id.action_guide -> {
                // Opens a fixed video link in an external viewer. If no app can handle it, the
                // ActivityNotFoundException is swallowed and nothing happens.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://youtu.be/-q3q4p5D2Ds"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
            R.id.action_guide_hindi -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://youtu.be/dE34q04HLUI"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
            R.id.action_faq -> {
                AppConfig.openFaq(activity)
            }
            // Opens the same dialog as the send-mode sheet's help link. Its accessibility button
            // uses request 7867, so coming back can start sending.
            R.id.action_resolve_issue -> {
                AnalyticsHelper.logEvent(activity, AnalyticsEvent.ReportIssueForAutomatic.name, null)
                showResolveIssueDialog()
            }
            R.id.action_whats_new -> {
                startActivity(Intent(activity, WhatsNewActivity::class.java))
            }

            R.id.action_manage_contact -> {

                startActivity(
                    Intent(
                        activity,
                        ManageSelectionActivity::class.java
                    )
                )
            }
            // Opens the system accessibility settings without a request code, so returning from
            // there does not trigger anything in onActivityResult.
            R.id.action_accessibility_permission -> {
                AnalyticsHelper.logEvent(
                    activity,
                    AnalyticsEvent.AccessibilityServiceActivityOpen.name,
                    null
                )
                startActivity(
                    Intent(
                        Settings.ACTION_ACCESSIBILITY_SETTINGS
                    )
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Same check as isAccessibilityServiceEnabled, but it also logs an On or Off analytics event.
     * It reads the global ACCESSIBILITY_ENABLED switch, treating a missing setting as off. It then
     * scans the colon-separated ENABLED_ACCESSIBILITY_SERVICES list for "package/canonical class
     * name", ignoring case. For package a.b and class a.b.S, the entry must be "a.b/a.b.S".
     */
    private fun isAccessibilityServiceEnabledAndLog(
        context: Context,
        service: Class<out AccessibilityService>
    ): Boolean {
        var accessibilityEnabled = 0
        val serviceName = context.packageName + "/" + service.canonicalName
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (ignored: Settings.SettingNotFoundException) {
        }

        val colonSplitter = TextUtils.SimpleStringSplitter(':')

        // Only the value 1 counts as on. Any other value, including the 0 kept when the setting is
        // missing, skips the scan and returns false.
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                colonSplitter.setString(settingValue)
                while (colonSplitter.hasNext()) {
                    val componentName = colonSplitter.next()
                    // The first matching entry ends the scan with true; the Off event below is
                    // logged only when nothing matched.
                    if (componentName.equals(serviceName, ignoreCase = true)) {
                        AnalyticsHelper.logEvent(
                            activity,
                            AnalyticsEvent.AccessibilityServiceOn.name,
                            null
                        )
                        return true
                    }
                }
            }
        }
        AnalyticsHelper.logEvent(activity, AnalyticsEvent.AccessibilityServiceOff.name, null)
        return false
    }

    /**
     * Logging-free version of the check above. confirmAndStart uses it for the Business service,
     * so that check logs no analytics event.
     */
    private fun isAccessibilityServiceEnabled(
        context: Context,
        service: Class<out AccessibilityService?>
    ): Boolean {
        var accessibilityEnabled = 0
        val serviceName = context.packageName + "/" + service.canonicalName
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )

        } catch (ignored: Settings.SettingNotFoundException) {
        }

        val colonSplitter = TextUtils.SimpleStringSplitter(':')

        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                colonSplitter.setString(settingValue)
                while (colonSplitter.hasNext()) {
                    val componentName = colonSplitter.next()
                    if (componentName.equals(serviceName, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // The free trial stays available while fewer than 10 automatic send records exist.
    private fun checkAutoSendLimit() {

        // The catch covers only exceptions raised while building the subscription. In that case
        // the sheet is shown as not eligible.
        try {
            groupDatabase.automaticSendRecordDao().getAllRecords().subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A null record list is also treated as eligible.
                val isEligibleForFreeTrial = it == null || it.size < 10
                showFreeTrialDialog(isEligibleForFreeTrial)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            showFreeTrialDialog(false)
        }


    }

    /**
     * Forwards the sharing info and id from the file-selection result to
     * FileSharingSuccessActivity.
     */
    private fun openSharingSuccess(data: Intent?) {
        val intent = Intent(activity, FileSharingSuccessActivity::class.java)
        // The cast requires the TALRENIX_SHARING_INFO extra. A null data or missing extra throws
        // here.
        val talreNixSharing = data?.getSerializableExtra(IntentExtraKey.TALRENIX_SHARING_INFO.name) as TalreNixSharing
        intent.putExtra(IntentExtraKey.TALRENIX_SHARING_INFO.name, talreNixSharing)
        // data needs no safe call here, because reaching this line means the cast above succeeded,
        // so data was not null.
        intent.putExtra(IntentExtraKey.SHARING_ID.name, data.getStringExtra(IntentExtraKey.SHARING_ID.name))
        startActivity(intent)
    }

    /**
     * Shared success and error callback of every recipient query: it closes the progress indicator
     * and redraws the total.
     */
    private fun hideLoadingAndUpdateCount() {
        ProgressHelper.dismissProgress()
        updateSelectedCountText()
    }

    /**
     * Shows the saved signature with its checkbox ticked, so the next send includes it until the
     * user unticks it. The signature icon switches to the edit drawable.
     */
    private fun showSignatureView() {
        findViewById<TextView>(R.id.addsignaturetextview)!!.text = signature
        findViewById<CheckBox>(R.id.checkBoxAddSignature)!!.isChecked = true
        findViewById<CheckBox>(R.id.checkBoxAddSignature)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.signatureSymbolImageView)!!.setImageResource(R.drawable.ic_edit_black_24dp)

    }


    /**
     * Applies one on/off state to both app accessibility services and to
     * AccessibilityServiceToggle. It is set to true only by confirmAndStart, and to false by the
     * manual path and onDestroy.
     */
    private fun setAccessibilityFlags(enabled: Boolean) {
        WhatsAppBusinessAccessibilityService.setEnabled(enabled)
        WhatsAppAccessibilityService.setEnabled(enabled)
        AccessibilityServiceToggle.setEnabled(enabled)
    }

    companion object {
        /**
         * Lives in the companion, so all instances of this screen share it for as long as the
         * process lives. showManualOrAutoDialog writes it from
         * AppConfig.isAutomaticForwardingEnabled, and dismissAndSendAfterAutoCheck reads it.
         */
        private var serviceEnabled = false
    }

    private fun showFilePreview(data: Intent?) {
        val filePreView = findViewById<View>(R.id.whatsappLinkPreviewLayout)!!
        filePreView?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.whatsappPreviewTextView)?.text = "File attached "
        findViewById<TextView>(R.id.whatsappPreviewTextView)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_delete,
            0
        )
        // Tapping the preview text hides the whole card, which also stops sendMessages from adding
        // the link and file text.
        findViewById<TextView>(R.id.whatsappPreviewTextView)?.setOnClickListener {
            findViewById<View>(R.id.whatsappLinkPreviewLayout)?.visibility = View.GONE
        }

        // The click reads shareUrl when tapped, so it opens the link assigned a few lines below,
        // not the value the field held when the listener was registered.
        findViewById<View>(R.id.whatsAppPreviewCardView)!!.setOnClickListener {
            openUrl(activity, shareUrl)
        }
        shareUrl = FileSharingUtils.getFileShareableUrl(data?.getStringExtra(IntentExtraKey.SHARING_ID.name) ?: "")
        findViewById<TextView>(R.id.sharingLinkInWhatsApp)?.text = shareUrl
        // Like openSharingSuccess, this throws if data is null or lacks the sharing info extra.
        val talreNixSharing = data?.getSerializableExtra(IntentExtraKey.TALRENIX_SHARING_INFO.name) as TalreNixSharing
        attachmentInfoText = FileSharingUtils.getFileInfoText(talreNixSharing)
        val title = "${AppUtils.getCurrentUser(this).name} sent $attachmentInfoText"


        findViewById<TextView>(R.id.whatsAppPreviewTitle)?.text = title

        val imageView = findViewById<ImageView>(R.id.whatsAppPreviewImageView)!!
        // The return inside let leaves showFilePreview entirely, so only the first non-empty type
        // sets the thumbnail.
        talreNixSharing.image?.takeIf { it.size > 0 }?.let {
            Glide.with(activity).load(it[0]).into(imageView)
            return
        }

        talreNixSharing.video?.takeIf { it.size > 0 }?.let {
            Glide.with(activity).load(it[0]).into(imageView)
            return
        }

        talreNixSharing.pdf?.takeIf { it.size > 0 }?.let {
            Glide.with(activity).load(R.drawable.ic_pdf).into(imageView)
            return
        }

        talreNixSharing.audio?.takeIf { it.size > 0 }?.let {
            Glide.with(activity).load(R.drawable.ic_headset).into(imageView)
            return
        }

    }

    /**
     * Hides the badge at zero and otherwise shows the number, so three Uris display "3".
     */
    private fun updateFilesSelectedCount() {
        findViewById<TextView>(R.id.filesSelectedCount)!!.visibility =
            if (attachments.size > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.filesSelectedCount)!!.text = attachments.size.toString()
    }

    /**
     * Wires every control and restores saved state: the country code, the signature, the last
     * entered message and the WhatsApp or Business choice. A Message extra from the starting
     * intent is applied last, so it overrides the restored text.
     */
    private fun setupViews() {
        AnalyticsHelper.logEvent(
            activity, AnalyticsEvent.BulkMessageActivityOpen.name,
            null
        )
        applyStatusBarTheme(R.color.colorPrimaryDark)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(Html.fromHtml("<small>${resources.getString(R.string.forward_unlimited_whatsapp_message)}</small>"))
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.savedMessageButton)!!.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.SavedMessageClicked.name,
                null
            )
            startActivityForResult(
                Intent(
                    this,
                    QuickReplyActivity::class.java
                ).putExtra(
                    IntentExtra.SELECT_QUICK_REPLY.name, true
                ), 10098
            )
        }
        findViewById<LinearLayout>(R.id.phoneContactSelectionLayout)!!.setOnClickListener {
            requestContactPicker()
        }


        findViewById<TextView>(R.id.demo_automatic_forwarding_button)!!.setOnClickListener {
            openDemoUrl()
        }
        // Falls back to +91 when no country code has been stored.
        findViewById<TextView>(R.id.countryCodeTV)!!.text =
            PreferenceHelper.getString(activity, COUNTRY_CODE.toString(), "+91")

        findViewById<LinearLayout>(R.id.ll_country_code2)!!.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.CountryCodeSelectedInBulk.name,
                null
            )
            startActivityForResult(
                Intent(
                    this,
                    CountryCodeSelectionActivity::class.java
                ), 1
            )
        }
        findViewById<View>(R.id.ll_country_code2)!!.visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.bulk_contact_and_group_selection_ll)!!.visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.countryCodeTV)!!.text =
            PreferenceHelper.getString(activity, COUNTRY_CODE.toString(), "+91")
        findViewById<TextView>(R.id.countryCodeTV)!!.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.CountryCodeSelectedInBulk.name,
                null
            )
            startActivityForResult(
                Intent(
                    this,
                    CountryCodeSelectionActivity::class.java
                ), 1
            )
        }
        // Checks in order: content first (non-empty text or at least one attachment), then at
        // least one recipient. Only after both does it offer the manual or automatic choice.
        findViewById<MaterialButton>(R.id.forward_button)!!

            ?.setOnClickListener {

                if (TextUtils.isEmpty(findViewById<TextView>(R.id.enter_message_edit_text)!!.text.toString()) && attachments.size <= 0) {

                    showToast(
                        activity,
                        getString(R.string.message_is_empty)
                    )

                } else if (selectedContactCount > 0) {
                    showManualOrAutoDialog()


                } else {

                    showToast(
                        activity,
                        getString(R.string.plese_select_contacts_to_sent_your_message)
                    )
                }

            }

        findViewById<ImageView>(R.id.addImageView)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.addImageView)!!.setOnClickListener {

            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.SelectAttachmentClicked.name,
                null
            )
            // With a user id, the user chooses between shared history and new files; with an empty
            // id, FileSelectionActivity opens directly. A null user id gives null for length,
            // which is not equal to 0, so it also takes the choice branch.
            if (AppUtils.getCurrentUser(this).user_id?.length != 0) {
                showAttachmentOptions()
            } else {
                startActivityForResult(
                    Intent(
                        activity,
                        FileSelectionActivity::class.java
                    ).putParcelableArrayListExtra(
                        PreferenceKey.BULK_SENDING_FILE_ATTACHMENT.name,
                        attachments
                    ),
                    786
                )
            }
        }
        // An empty stored signature leaves the signature view in its layout default.
        signature = PreferenceHelper.getString(activity, ADD_SIGNATURE.toString(), "")
        if (!TextUtils.isEmpty(signature)) {
            showSignatureView()
        }
        findViewById<LinearLayout>(R.id.signatureLayout)?.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.AddSignatureClicked.name,
                null
            )
            showSignatureEditDialog()
        }


        findViewById<TextView>(R.id.phoneContactSelectionTitle)!!.setOnClickListener {

            val title =
                getString(R.string.select_contact_groups_or_imports)
            val info =
                getString(R.string.select_contact_allow_you_to_sellect_all_whats_app_contacts_saved) +
                        getString(R.string.on_your_phone_and_the_whatsapp_contact_you_have_imported)
            showBottomInfoDialog(title, info)
        }


        findViewById<TextView>(R.id.messageTextTitle)!!.setOnClickListener {

            val title =
                getString(R.string.message_and_attachments_photo_video_audio_and_pdf)
            val info =
                getString(R.string.enter_the_message_that_you_want_to_send)
            showBottomInfoDialog(title, info)
        }


        findViewById<TextView>(R.id.send_by_tv)!!.setOnClickListener {

            val title =
                getString(R.string.send_by_whatsapp_or_wa_business)
            val info =
                getString(R.string.you_can_select_to_send_your_message)
            showBottomInfoDialog(title, info)
        }
        // Opens the contact status list with the current inputs. Unlike sendMessages, it passes
        // the raw editor text without signature or link, and it sends no group, import or
        // attachments.
        findViewById<TextView>(R.id.viewSelectedContactsTV)?.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.ViewAllContactsClicked.name,
                null
            )
            if (selectedContactCount > 0) {
                val intent = Intent(activity, ContactSentStatusActivity::class.java).apply {
                    putExtra(COUNTRY_CODE.name, findViewById<TextView>(R.id.countryCodeTV)!!.text.toString())
                    putExtra(MESSAGE.name, findViewById<TextView>(R.id.enter_message_edit_text)!!.text.toString())
                    putExtra(SEND_MODE.name, sendMode)
                    getIntExtra(
                        SENDING_POSITION.name, 0
                    )
                    putExtra(
                        PrefKey.IS_WHATSAPP_BUSINESS.name,
                        findViewById<RadioButton>(R.id.whatsappBusinessRadioButton)!!.isChecked
                    )
                }
                startActivity(intent)
            } else {
                showToast(activity, "No Contact Selected")
            }
        }
        // Tapping the editor opens ComposeMessageActivity with the current text; the edited text
        // comes back through request 14682.
        findViewById<TextView>(R.id.enter_message_edit_text)!!.setOnClickListener {

            val intent = Intent(activity, ComposeMessageActivity::class.java)
            intent.putExtra(MESSAGE.name, findViewById<TextView>(R.id.enter_message_edit_text)!!.text.toString())
            startActivityForResult(
                intent,
                14682
            )
        }
        // Restores LAST_ENTER_MESSAGE only when it is not empty.
        findViewById<TextView>(R.id.enter_message_edit_text)?.let {
            val text = PreferenceHelper.getString(context, LAST_ENTER_MESSAGE.name, "")
            if (text.isNotEmpty()) {
                it.text = text

            }
        }
        // The listener is registered before check() below, so restoring the saved choice can fire
        // it. That logs an event and writes the same preference value back.
        findViewById<RadioGroup>(R.id.sendByRadioGroup)?.setOnCheckedChangeListener { _, i ->

            AnalyticsHelper.logEvent(
                activity,
                if (i == R.id.whatsappBusinessRadioButton) AnalyticsEvent.SendByWAbussinesSelected.name else AnalyticsEvent.SendByWhatsAppSelected.name,
                null
            )
            PreferenceHelper.putBoolean(
                activity, PrefKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
                i == R.id.whatsappBusinessRadioButton
            )
        }
        findViewById<RadioGroup>(R.id.sendByRadioGroup)?.check(
            if (PreferenceHelper.getBoolean(
                    activity, PrefKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
                    false
                )
            )
                R.id.whatsappBusinessRadioButton else R.id.whatsappRadioButton
        )
        // Applied last so that a message passed in by the caller wins over the restored last
        // message.
        if (intent.hasExtra(PreferenceKey.Message.name)) {
            findViewById<TextView>(R.id.enter_message_edit_text)!!.text = intent.getStringExtra(PreferenceKey.Message.name)
        }
    }


    /**
     * Shown when the service needed for the chosen app is not enabled. Continue closes the sheet
     * and opens the system accessibility settings without a request code, so returning from there
     * does not resume sending.
     */
    private fun showAccessibilityDialog() {
        val dialog = BottomSheetDialog(activity)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dailog_enable_accesible_service, null)
        dialog.setContentView(dialogView)
        dialogView.findViewById<View>(R.id.continueButton)!!.setOnClickListener {
            dialog.dismiss()
            AnalyticsHelper.logEvent(
                activity,
                AnalyticsEvent.AccessibilityServiceActivityOpen.name,
                null
            )

            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            activity.startActivity(intent)
        }
        dialogView.findViewById<View>(R.id.learnToEnableTextView)!!
            .setOnClickListener(LearnAccessibilityClickListener())
        (dialogView.findViewById<View>(R.id.infoTextView)!! as TextView).text =
            "ChatBoost uses Android accessibility permission to automate app users without user interaction.\n\n" +
                    "Please enable both the accessibility permission of ChatBoost to send automatically to WhatsApp or WA Business."

        dialog.show()
    }

    /**
     * Offers premium, issue help and, when eligible, a free-trial button. The text states the
     * 100-contact trial limit and, when more than 100 are selected, that only the first 100
     * receive the message. The trial button sets sendMode to FREE and calls confirmAndStart with
     * this already dismissed sheet.
     */
    private fun showFreeTrialDialog(isEligibleForFreeTrial: Boolean) {
        AnalyticsHelper.logEvent(
            activity,
            AnalyticsEvent.UpgradeToPremiumFromAutoClicked.name,
            null
        )
        val dialog = BottomSheetDialog(activity)
        val dialogView =
            LayoutInflater.from(activity)
                .inflate(R.layout.dailog_enable_forwarding_free_trail, null)
        dialog.setContentView(dialogView)

        dialogView.findViewById<View>(R.id.upgradeToPremiumButton)!!.setOnClickListener {
            startActivity(Intent(activity, PremiumActivity::class.java))
        }
        dialogView.findViewById<View>(R.id.reportIssueTextView)!!.setOnClickListener {

            showResolveIssueDialog()

        }

        val freeTrialButton = dialogView.findViewById<Button>(R.id.startFreeTrialButton)!!
        (dialogView.findViewById<View>(R.id.freeTrialTextView)!! as TextView).text =
            Html.fromHtml(if (isEligibleForFreeTrial) {
                var title =
                    "Awesome \uD83E\uDD17<br>You are eligible for <strong>FREE TRIAL</strong> of automatic sending to <strong>100 contacts.</strong><br><br> Selected contacts: " + selectedContactCount
                // For example, 150 selected adds the first-100 note, while exactly 100 does not.
                if (selectedContactCount > 100) {
                    title += "<br> Message will be automatically sent to first 100 contacts"
                }
                freeTrialButton.visibility = View.VISIBLE
                freeTrialButton.setOnClickListener {

                    AnalyticsHelper.logEvent(
                        activity,
                        AnalyticsEvent.FreeTrailClicked.name,
                        null
                    )
                    dialog.dismiss()
                    // Set before confirmAndStart so that sendMessages passes FREE; if the
                    // accessibility check fails, the mode stays FREE until the next choice.
                    sendMode = SendMode.FREE.name
                    confirmAndStart(dialog)
                }
                title
            } else {
                freeTrialButton.visibility = View.GONE

                getString(R.string.your_free_trial_has_ended)

            })
        dialog.show()

        AnalyticsHelper.logEvent(
            activity,
            if (isEligibleForFreeTrial) AnalyticsEvent.FreeTrailAvailable.name else AnalyticsEvent.FreeTrailNOTAvailable.name,
            null
        )
    }


    /**
     * The history button returns through 9876. New files return through 786, with the current
     * attachments passed in so the picker starts from them.
     */
    private fun showAttachmentOptions() {
        val dialog = BottomSheetDialog(activity)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dailog_attachment_choice, null)
        dialog.setContentView(dialogView)
        dialogView.findViewById<View>(R.id.sharedFileHistoryButton)!!.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(
                Intent(
                    activity,
                    FileSharingHistoryActivity::class.java
                ),
                9876
            )
        }
        dialogView.findViewById<View>(R.id.SelectNewFileButton)!!.setOnClickListener {
            dialog.dismiss()

            startActivityForResult(
                Intent(
                    activity,
                    FileSelectionActivity::class.java
                ).putParcelableArrayListExtra(
                    PreferenceKey.BULK_SENDING_FILE_ATTACHMENT.name,
                    attachments
                ),
                786
            )
        }
        dialog.show()

    }

    /**
     * Lets the user choose manual or automatic sending. When AppConfig reports automatic
     * forwarding as enabled, the automatic option is active and the help link offers issue
     * resolution. Otherwise the automatic option is disabled, and the enable button leads to the
     * free-trial check. The forward button acts on the checked option; with neither checked, it
     * only shows a toast.
     */
    private fun showManualOrAutoDialog() {
        val dialog = BottomSheetDialog(activity)
        val layoutView =
            LayoutInflater.from(activity)
                .inflate(R.layout.dailog_forward_manual_unlimited, null)
        dialog.setContentView(layoutView)
        val manualForwardingRadioButton =
            layoutView.findViewById<MaterialRadioButton>(R.id.manual_forwarding_radio_button)!!
        val autoForwardingRadioButton =
            layoutView.findViewById<MaterialRadioButton>(R.id.automatic_forwarding_radio_button)!!
        val enableAutoForwardingButton =
            layoutView.findViewById<MaterialButton>(R.id.enable_automatic_forwarding_button)!!
        val reportIssueTextView = layoutView.findViewById<TextView>(R.id.tv_report_issue)!!

        manualForwardingRadioButton.text =
            Html.fromHtml("<strong>Manual</strong><br> <small>● It will open WhatsApp with the select contacts and message filled<br>" +
                    "● Now click on send and press back <br>" +
                    "● Repeat these steps just by clicking send and back</small>")
        autoForwardingRadioButton.text =
            Html.fromHtml("" +
                    "<strong>Automatic</strong><br> <small>● It will open WhatsApp and start sending to selected contacts automatically.</small>")


        layoutView.findViewById<View>(R.id.demo_automatic_forwarding_button)!!.setOnClickListener {
            openDemoUrl()
        }

        // Besides setting the controls, both branches store the result in the companion
        // serviceEnabled, which the manual path reads afterwards.
        if (AppConfig.isAutomaticForwardingEnabled()) {
            autoForwardingRadioButton.isEnabled = true
            enableAutoForwardingButton.visibility = View.GONE
            reportIssueTextView.visibility = View.VISIBLE
            serviceEnabled = true
        } else {
            autoForwardingRadioButton.isEnabled = false
            enableAutoForwardingButton.visibility = View.VISIBLE
            reportIssueTextView.visibility = View.GONE
            serviceEnabled = false
        }


        serviceEnabled = AppConfig.isAutomaticForwardingEnabled()
        if (serviceEnabled) {
            autoForwardingRadioButton.isEnabled = true
            enableAutoForwardingButton.visibility = View.GONE
        }
        // Link text depends on serviceEnabled, but both texts open the same resolve-issue dialog.
        reportIssueTextView.text = if (serviceEnabled) "Facing issue? Resolve here" else "Need Help? Contact Us"
        reportIssueTextView.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.ReportIssueForAutomatic.name,
                null
            )
            showResolveIssueDialog()


        }


        // Closes this sheet and loads the automatic send records; the free-trial sheet appears
        // once they arrive.
        enableAutoForwardingButton.setOnClickListener {
            AnalyticsHelper.logEvent(
                activity, AnalyticsEvent.EnableAutomaticClicked.name,
                null
            )
            dialog.dismiss()
            checkAutoSendLimit()
        }

        // Manual mode sends at once. Automatic mode sets AUTO and then calls confirmAndStart,
        // which may stop at the accessibility sheet and leave this sheet open.
        layoutView.findViewById<View>(R.id.forward_material_button)!!.setOnClickListener {
            if (manualForwardingRadioButton.isChecked) {
                sendMode = SendMode.MANUAL.name
                AnalyticsHelper.logEvent(
                    activity, AnalyticsEvent.SendManualSelected.name,
                    null
                )
                dismissAndSendAfterAutoCheck(dialog)
                dialog.dismiss()
            } else if (autoForwardingRadioButton.isChecked) {
                AnalyticsHelper.logEvent(
                    activity, AnalyticsEvent.SendAutomaticSelected.name,
                    null
                )
                sendMode = SendMode.AUTO.name
                confirmAndStart(dialog)
            } else {
                showToast(activity, "Please choose one way to start")
            }

            // A second event records manual or automatic. Because anything other than a checked
            // manual button counts as automatic, this event is logged as automatic even when
            // neither option is checked.
            try {
                val bundle = Bundle()
                AnalyticsHelper.logEvent(
                    activity,
                    if (manualForwardingRadioButton!!.isChecked) AnalyticsEvent.ManualForwarding.name else AnalyticsEvent.AutomaticForwarding.name,
                    bundle
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dialog.show()
    }

    /**
     * The accessibility button opens settings for result 7867, and that result is what can resume
     * sending in onActivityResult. The FAQ button opens help, and Close only dismisses the dialog.
     */
    private fun showResolveIssueDialog() {
        val builder = AlertDialog.Builder(this@ForwardAllMessageActivity)
        builder.setTitle("Resolve Issue")
        builder.setMessage(
            Html
                .fromHtml("Facing Issue in Forward all Automatically<br><br>" +
                        "<small>" +
                        "Follow these steps to resolve  <br>" +
                        "●Restart your phone. <br>" +
                        "● On/Off Accessibility Permission and then try again" +
                        "</small> <br><br> " +
                        "Still facing issue. Please report problem and explain in details."))
        builder.setPositiveButton("Help FAQs"){ dialog, which ->

            AppConfig.openFaq(activity)}
        builder.setNegativeButton("Accessibility Permission") { dialog, which ->
            AnalyticsHelper.logEvent(
                activity,
                AnalyticsEvent.AccessibilityServiceActivityOpen.name,
                null
            )
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            activity.startActivityForResult(intent, 7867)
        }
        builder.setNeutralButton("Close", null)

        builder.show()
    }

    /**
     * General explanation sheet: info is parsed as HTML, the title is plain text, and the button
     * only dismisses the sheet through DismissDialogClickListener.
     */
    private fun showBottomInfoDialog(title: String, info: String) {
        val dialog = BottomSheetDialog(activity)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.bottom_info_dialog, null)
        dialog.setContentView(dialogView)
        (dialogView.findViewById<View>(R.id.continueButton)!! as Button).text = "Ok, Got it"
        dialogView.findViewById<Button>(R.id.continueButton)!!
            .setOnClickListener(DismissDialogClickListener(dialog))


        (dialogView.findViewById<View>(R.id.titleTextView)!! as TextView).text = title
        (dialogView.findViewById<View>(R.id.infoTextView)!! as TextView).text =
            Html.fromHtml(info)
        dialog.show()
    }


    /**
     * Builds the input field in code, using the margin_16 dimension for padding and margins, and
     * fills it with the current signature. Save acts only on non-empty text: it stores the value,
     * updates the field and shows the ticked signature view. Saving empty text keeps the old
     * signature. Cancel uses the shared no-op listener, so the dialog just closes.
     */
    private fun showSignatureEditDialog() {
        val alert = AlertDialog.Builder(this)
        val linearLayout = LinearLayout(this)
        val editText = EditText(this)
        editText.hint = resources.getString(R.string.enter_signature_here)
        val padding = resources.getDimension(R.dimen.margin_16).toInt()
        editText.setPadding(padding, padding, padding, padding)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(padding, padding, padding, padding)
        editText.layoutParams = layoutParams
        if (!TextUtils.isEmpty(signature)) {
            editText.setText(signature)
        }
        linearLayout.addView(editText)
        alert.setView(linearLayout)
        alert.setTitle(getString(R.string.add_signature))
        alert.setPositiveButton(
            R.string.save
        ) { dialog, whichButton ->
            if (editText.text != null && editText.text.toString().isNotEmpty()) {
                AnalyticsHelper.logEvent(
                    activity, AnalyticsEvent.SaveSignatureClicked.name,
                    null
                )
                PreferenceHelper.putString(
                    activity, ADD_SIGNATURE.toString(),
                    editText.text.toString()
                )
                setSignature(editText.text.toString())
                showSignatureView()
            }
        }
        alert.setNegativeButton(
            R.string.cancel,
            NoOpDialogClickListener.INSTANCE
        )
        alert.show()
    }

    /**
     * Entry point for automatic and free-trial sending. It sets the accessibility flags first,
     * then checks the service for the chosen app: the WhatsApp service by default, or the Business
     * service when that radio button is checked. If the service is not enabled, the accessibility
     * sheet is shown and the given dialog stays as it is. The flags stay on until the manual path
     * or onDestroy clears them.
     */
    private fun confirmAndStart(dialog: BottomSheetDialog) {

        setAccessibilityFlags(true)
        if (!findViewById<RadioButton>(R.id.whatsappBusinessRadioButton)!!.isChecked) {

            if (!isAccessibilityServiceEnabledAndLog(
                    activity,
                    WhatsAppAccessibilityService::class.java
                )
            ) {
                showAccessibilityDialog()
                return
            }
        } else {
            if (!isAccessibilityServiceEnabled(
                    activity,
                    WhatsAppBusinessAccessibilityService::class.java
                )
            ) {
                showAccessibilityDialog()
                return
            }

        }


        // Reached only when the matching service is enabled: the sheet closes and sending starts.
        dialog.dismiss()
        sendMessages()


    }

    /**
     * Runtime permissions exist from API 23 (M); older devices open the contacts screen directly.
     */
    private fun requestContactPicker() {
        AnalyticsHelper.logEvent(activity, AnalyticsEvent.BmSelectContactClick.name, null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestContactsPermission(contactPermissions, 725)
        } else {
            showContactsActivity()
        }
    }

    /**
     * Passes the current selection so the contacts screen can show it. The result returns through
     * request 123, which reloads the totals.
     */
    private fun showContactsActivity() {
        val intent = Intent(activity, ContactsActivity::class.java).apply {
            putExtra(SELECTED_CONTACTS_COUNT.name, loadedContactCount)
            if ((selectedGroup?.count ?: 0) > 0) {
                putExtra(SELECTED_GROUP.name, selectedGroup)
            }
            if ((selectedImport?.count ?: 0) > 0) {
                putExtra(SELECTED_IMPORT.name, selectedImport)
            }
            putExtra(TOTAL_SELECTED_CONTACT.name, selectedContactCount)
        }
        startActivityForResult(intent, 123)
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    /**
     * Acts only when the second requested permission is READ_CONTACTS, which matches
     * contactPermissions, and looks only at that grant result, so a denied READ_CALL_LOG does not
     * block anything. On denial, a dialog that cannot be cancelled offers to proceed anyway, open
     * app settings, or close.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.size > 1 && permissions[1] == Manifest.permission.READ_CONTACTS) {
            if (grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                showContactsActivity()
            } else {
                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setMessage(
                    "Please Allow Contact permission"
                )
                alertDialog.setTitle(
                    "Permission Denied"
                )
                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(
                    "Proceed without permission"
                ) { dialog, which ->
                    dialog.dismiss()
                    // Proceeding opens the contacts screen even without the permission.
                    showContactsActivity()
                }

                alertDialog.setNegativeButton(
                    "Allow"
                ) { dialog, which ->
                    dialog.dismiss()
                    // Opens this app's settings page. The contact picker is not reopened here, so
                    // the user taps it again after granting.
                    AppUtils.openAppSettings(activity)
                    showToast(
                        activity,
                        "Please allow Contacts permission"
                    )
                }
                alertDialog.setNeutralButton(
                    "Close"
                , null)
                alertDialog.show()
            }
        }

    }

}
