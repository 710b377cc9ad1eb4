/*
 * Builds and saves a bulk-messaging campaign from a form. The form takes message text with an
 * optional signature, attachments or a shared-file link, a country code, the sending app and a
 * contact selection. Contacts, attachments, country codes, composed or quick-reply messages and
 * the final control screen each come back through onActivityResult under their own request codes.
 * Saving exports the chosen contacts to a CSV in the cache dir and uploads it, then stores the
 * returned link on the campaign and posts the campaign to the server; on success it opens the
 * control screen and clears the selection. Selection state is shared with other screens through
 * the SelectionStore live data and shared preferences. A campaign id in the launching intent loads
 * a duplicate with fixed contacts, and a Bundle on the app event bus builds a campaign straight
 * from a CSV link.
 */
package com.zenteto

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.zenteto.db.Group
import com.zenteto.db.GroupDatabase
import com.zenteto.db.ImportedFile
import com.zenteto.db.SendMode
import com.zenteto.db.campaign.Campaign
import com.zenteto.db.campaign.CampaignState
import com.zenteto.model.ContactModel
import com.zenteto.model.ResponseData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.ui.activity.WhatsNewActivity
import com.talrenix.filesharing.FileSelectionActivity
import com.talrenix.filesharing.FileSharingSuccessActivity
import com.talrenix.filesharing.model.FileSharingUtils
import com.talrenix.filesharing.model.TalreNixSharing

import analytics.Analytics
import analytics.AnalyticsEvent
import api.UploadCallback as ApiCallback
import api.ApiRepository
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.constants.MessageExtra as IntentExtra
import api.CampaignRepository as SelectionStore
import app.auth.AuthRepository
import app.callback.CampaignCallback
import app.util2.PreferenceUtils as SharedPrefs
import app.util2.AppUtils as UiUtils
import common.UserProperties
import app.feedback.AppContext
import app.ui.binding.FormBinding
import com.torletor.basetools.settings.SettingKey as FullscreenExtra
import app.files.MediaType
import app.files.SelectedFilesAdapter
import app.repository.CampaignRepository
import leads.LeadReporter
import com.torletor.basetools.settings.SettingKey as PrefKey
import app.util2.AppUtils
import utils.DeviceInfo
import app.util2.PreferenceUtils
import app.util2.ProgressDialogUtils
import com.zenteto.TutorialHelperFactory

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import retrofit2.Response

/**
 * One mutable Campaign in campaign is shared by the form save path, the duplicate-load callback
 * and the event-bus CSV path, and each fills it in place before it is serialized. The nested
 * callback classes hold a reference to this activity and write its fields directly, so they must
 * only run while it is alive.
 */
class CampaignStartActivity : BaseActivity() {

    /**
     * Inflated in onCreate before setupViews, and every view access here goes through it, so no
     * handler may run before onCreate has set it.
     */
    lateinit var binding: FormBinding

    companion object {
        /**
         * Shared by every log call here, including the nested callback classes, which reach it
         * through the companion.
         */
        private val TAG: String = "ForwardAllMessageActivi"
    }

    private var group: Group? = null
    /**
     * Rebuilt by loadSelectedContacts or copied from a loaded campaign's totalContact.
     * reportCampaignCreated sends it, while the on-screen counter uses selectedContacts.size
     * instead.
     */
    private var totalCount: Long = 0
    /**
     * Number of selected ids read from the database, passed to the contacts screen so it can show
     * the existing selection.
     */
    private var selectedContactCount: Int = 0
    /**
     * Set true when the screen is opened with a campaign id of zero or more, set back to false if
     * loading that campaign fails, and forwarded to the control screen.
     */
    private var isDuplicateCampaign: Boolean = false
    private var importedFile: ImportedFile? = null
    /**
     * Order matters: checkStoragePermission and onRequestPermissionsResult look only at index 1,
     * READ_CONTACTS, so a grant of the call-log entry alone decides nothing.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS
    )


    private val groupEntityDatabase by lazy { GroupDatabase.getInstance(this) }

    /**
     * Read from preferences in setupViews; it is appended to the message only when the signature
     * checkbox is checked and the text is non-empty.
     */
    private var signature: String? = null
    /**
     * Replaced by non-empty emissions from SelectionStore; its size gates sending, drives the
     * counter and banner, and is what gets exported to the campaign CSV.
     */
    private var selectedContacts = ArrayList<ContactModel>()

    val userManager by lazy { AuthRepository() }
    /**
     * Starts empty, is replaced by the loaded campaign when duplicating, and is filled in place by
     * saveCampaign or the CSV bus path just before it is posted.
     */
    private var campaign = Campaign()
    private val campaignRepository by lazy { CampaignRepository(CampaignSelectionCallback(this)) }
    /**
     * Decided once in onCreate from the login and premium state, then copied onto the campaign by
     * saveCampaign.
     */
    private var sendMode: String = SendMode.MANUAL.name
    /**
     * Overwritten by showSharedFile with the link for the shared file; saveCampaign appends it to
     * the message while the attachment card is visible.
     */
    private var shareUrl: String = "https://sharing.example/sharing/"
    /**
     * Set by showSharedFile from the sharing info and used in the attachment line that
     * saveCampaign adds to the message.
     */
    private var fileCaption: String = ""
    /**
     * Fed by countLiveData; the default campaign name shows this value plus one.
     */
    private var campaignPosition: Int = 1
    private var isCsvReceived: Boolean = false
    private var busDisposable: Disposable? = null

    /**
     * Attachment Uris. loadCampaignDetails and the file-picker result clear and refill this list,
     * while the new-campaign path of setupViews appends the saved ones. Only the picker path
     * persists it, as strings under SELECTED_FILES.
     */
    private val filesArrayList = ArrayList<Uri>()
    private val tutorialHelper by lazy { TutorialHelperFactory() }

    /**
     * Lazy, so the preference is read once per activity, on first use in onCreate, with 100 when
     * nothing is stored.
     */
    private val freeBulkMsgCount by lazy {
        PreferenceUtils.getInt(activity,
            PreferenceUtils.AppPrefKey.FreeAutoSendCount.name,100)
    }

    /**
     * Existing campaigns, used only for the duplicate-name check in onSendClicked; fetchCampaigns
     * appends to it and campaignListLiveData replaces it.
     */
    var campaigns = ArrayList<Campaign>()
        private set

    /**
     * The emitted value becomes the position and the label shows one more, so 3 gives Campaign_4;
     * a null emission throws at the non-null cast.
     */
    private fun setCampaignCount(count: Int?) {
        campaignPosition = count!!
        binding.subtitleText.setText("Campaign_${campaignPosition + 1}")
    }


    /**
     * Passes the current counts so the contacts screen can show what is already chosen. The group
     * and the import are attached only when their count is above zero. The answer comes back as
     * request 123, which reveals the send section and reloads the counts.
     */
    private fun invokeContactsScreen() {
        val intent = Intent(activity, ContactsActivity::class.java)
            .putExtra(ConfigKey.SELECTED_CONTACTS_COUNT.name, selectedContactCount)
        if (group != null && group!!.count != null && (group!!.count ?: 0) > 0)
            intent.putExtra(ConfigKey.SELECTED_GROUP.name, group)
        importedFile?.let {
            if ((it.count ?: 0L) > 0L)
                intent.putExtra(ConfigKey.SELECTED_IMPORT.name, importedFile)
        }
        intent.putExtra(ConfigKey.TOTAL_SELECTED_CONTACT.name, selectedContacts!!.size)
        startActivityForResult(intent, 123)
    }
    /**
     * Goes through the contacts-permission check before the contacts screen opens.
     */
    private fun onSelectContactsClicked(binding: FormBinding) {
        selectViewContacts()
    }
    /**
     * Returns under request 1, which is handled only when the result code is 100 and a "code"
     * extra is present.
     */
    private fun onCountryCodeFieldClicked(binding: FormBinding) {
        Analytics.logEvent(activity,AnalyticsEvent.CountryCodeSelectedInBulk.name, null)
        startActivityForResult(
            Intent(this, CountryCodeSelectionActivity::class.java),
            1
        )

    }

    /**
     * The URL comes from preferences, with an empty string passed on when none is stored.
     */
    private fun openBulkDemo() {
        AppUtils.openUrl(activity,
            PreferenceUtils.getString(activity, PreferenceUtils.AppPrefKey.bulk_demo_english_url.toString(),""))
    }


    /**
     * Uses selectedContacts.size, not totalCount: 51 contacts show the banner, 50 hide it.
     */
    private fun updateSearchCount() {
        binding.bannerLayout.visibility = if(selectedContacts!!.size > 50) View.VISIBLE else View.GONE
        binding.selectedContactCountTV.text = Html.fromHtml("Selected: <strong>${selectedContacts!!.size}</strong>")
    }



    /**
     * Runs once a duplicated campaign has loaded. It copies the name, message, attachments and
     * totalContact into the form, parsing the stored strings back into Uris. The contact picker is
     * dimmed and its click replaced with a toast, so the duplicate keeps its original recipients.
     */
    private fun loadCampaignDetails() {
        binding.subtitleText.setText(campaign.campaignName)
        binding.enterMessageEditText.setText(campaign.message)
        // The list is cleared on both branches, so a campaign with no files leaves no attachments
        // behind from the restored selection.
        if (!campaign.filesUri.isNullOrEmpty()) {
            filesArrayList.clear()
            campaign.filesUri?.forEach {
                filesArrayList.add(Uri.parse(it))
            }
        } else {
            filesArrayList.clear()
        }
        setupAttachmentList()
        totalCount = campaign.totalContact.toLong()
        updateSearchCount()
        binding.selectContactsLayout.alpha = 0.7f
        // Replaces the listener set in setupViews, so selectContactsLayout no longer reaches the
        // contacts screen for this campaign.
        binding.selectContactsLayout.setOnClickListener {
            UiUtils.showToast(activity,"You cannot change the duplicate campaign contacts")
        }
    }


    /**
     * Shows the stored signature with its checkbox ticked; runs at startup when a signature is
     * saved and again after a new one is entered.
     */
    private fun showSignature() {
        binding.titleText.setText(signature)
        binding.signatureCheckBox.isChecked = true
        binding.signatureCheckBox.visibility = View.VISIBLE
        binding.badgeImage.setImageResource(R.drawable.ic_check_sign)
    }


    /**
     * Hands the picker the current list as its starting selection, and the result returns under
     * request 786.
     */
    private fun pickFiles(type: MediaType) {
        val intent = Intent(activity, FileSelectionActivity::class.java)
            .putParcelableArrayListExtra(
                PrefKey.BULK_SENDING_FILE_ATTACHMENT.name,
                filesArrayList
            )
            .putExtra("selectionType", type)
        startActivityForResult(intent, 786)
    }

    /**
     * Carries the campaign, its attachments and the duplicate flag; a RESULT_OK answer under
     * request 890 finishes this screen.
     */
    private fun openCampaignControl() {
        val intent = Intent(activity, CampaignControlActivity::class.java)
        intent.putExtra(ConfigKey.CAMPAIGN.name, campaign)
        intent.putExtra(ConfigKey.selectedFilesPathUriList.name, filesArrayList)
        intent.putExtra(ConfigKey.IS_DUPLICATE_CAMPAIGN.name, isDuplicateCampaign)
        startActivityForResult(intent, 890)
    }

    private fun saveCampaign() {
        // The dialog is dismissed by the upload failure lambda, by the catch around the save call,
        // or by CampaignSaveCallbackHolder once the server answers.
        ProgressDialogUtils.show(this, "Please wait...")
        campaign.campaignName = binding.subtitleText.text.toString()
        campaign.startTime = System.currentTimeMillis()
        campaign.state = CampaignState.DRAFT
        // The first radio button picks the business app package name; otherwise the standard one
        // is stored.
        campaign.packageName = if (binding.firstRadio.isChecked) "com.whatsapp.w4b" else "com.whatsapp"
        campaign.groupId = group?.id
        campaign.importId = importedFile?.importedFileId
        // Files are written only when there are some, so an empty list leaves whatever filesUri
        // the campaign already carried.
        if (filesArrayList.size > 0) {
            val filesPathList = arrayListOf<String>()
            filesArrayList.forEach { uri ->
                filesPathList.add(uri.toString())
            }
            campaign.filesUri = filesPathList
        }
        campaign.totalContact = selectedContacts.size.toLong()

        campaign.sendMode = sendMode

        val selectedCountryCode = binding.countryCodeText.text.toString()
        // Example: text "Hi", signature "Team" and the checkbox ticked give "Hi\nTeam"; with the
        // box unticked the message is just "Hi".
        val signatureSuffix = if (binding.signatureCheckBox.isChecked && !TextUtils.isEmpty(signature)) {
            "\n${signature}"
        } else ""
        var message: String = binding.enterMessageEditText.text.toString() + signatureSuffix
        // With the shared-file card visible the example becomes "Hi\nTeam\n\nAttached <caption> in
        // below link.\n\n<shareUrl> ", using the caption and link set by showSharedFile.
        if (isPrivateFileAttached(binding)) {

            message += "\n\nAttached $fileCaption in below link.\n\n${shareUrl} "

        }
        campaign.message = message
        campaign.countryCode = selectedCountryCode


        // The file is named after the campaign with both slash kinds turned into underscores, so
        // "Sale/May" becomes "Sale_May.csv" in the cache dir; two saves under one name use the
        // same path.
        val csvFile = File(ApiRepository.getCacheDirPath(this), "${campaign.campaignName.toString().replace('/', '_').replace('\\', '_')}.csv")
        ApiRepository.exportContactsToCsv(selectedContacts, csvFile )
        // Only after the upload returns a link is the campaign serialized, so selectedContactCsv
        // and the auto-send flag are both set before it goes into the request map.
        ApiRepository.uploadCsvFile(
            csvFile = csvFile,
            uploadType = "campaign",
            result = { response ->
                Log.d(TAG, "saveCampaignCsvLink: $response")
                campaign.selectedContactCsv = response
                syncCampaignWithAccessibility()
                val saveCampaignParam = HashMap<String, Any>()
                val firebaseUser = userManager.auth.currentUser
                saveCampaignParam["firebase_id"] = firebaseUser?.uid.toString()
                saveCampaignParam["title"] = campaign.campaignName.toString()
                saveCampaignParam["data"] = campaign

                if (selectedContacts.isNotEmpty()) {
                    // The save is posted only when contacts are selected; this catch only covers
                    // exceptions thrown while starting the call, not a failed response.
                    try {
                        ApiRepository.saveCampaign(saveCampaignParam,
                            CampaignSaveCallbackHolder(this),
                            "campaignStartActivity"
                        )
                    } catch (e: Exception) {
                        ProgressDialogUtils.dismiss()
                        Log.d(TAG, "saveCampaignException: ${e.message}")
                    }

                }


            },
            failure = {
                ProgressDialogUtils.dismiss()
                UiUtils.showToast(activity, "Failed to save! Try Again")
            })
    }


    /**
     * Visibility of the attachment card is the only flag: showSharedFile sets it and
     * dismissAttachment clears it.
     */
    private fun isPrivateFileAttached(binding: FormBinding): Boolean {
        return binding.attachedFileLayout.visibility == View.VISIBLE
    }



    /**
     * Count and divider hide at zero files; a new adapter is built over the same list on every
     * call, so callers must change filesArrayList first.
     */
    private fun setupAttachmentList() {
        binding.countText.visibility = if(filesArrayList.size > 0) View.VISIBLE else View.GONE
        binding.divider.visibility = if(filesArrayList.size > 0) View.VISIBLE else View.GONE
        binding.countText.setText("${filesArrayList.size}")
        val adapter = SelectedFilesAdapter(activity, filesArrayList,true)
        binding.itemList.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Wires every listener and restores state from preferences: country code, signature, last
     * message, chosen sending app, tutorial flag and, for new campaigns, saved attachments.
     */
    private fun setupViews() {
        Analytics.logEvent(activity,AnalyticsEvent.BulkMessageActivityOpen.name, null
        )
        setStatusBarColor(R.color.colorPrimary)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(Html.fromHtml("<small>${resources.getString(R.string.automatic_sender)}</small>"))
        binding.editNameButton.setOnClickListener {
            onCampaignNameClicked(binding)
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(binding)
        }
        binding.extraLayout.setOnClickListener {
            onQuickReplyClicked(binding)

        }
        binding.selectContactsLayout.setOnClickListener {
            onSelectContactsClicked(binding)
        }
        binding.avatarImage.setOnClickListener {
            onDemoClicked(binding)

        }

        binding.countryCodeLayout.setOnClickListener {
            onCountryCodeClicked(binding)

        }

        binding.messageLayout.setOnClickListener {
            onMessageFieldClicked(binding)

        }

        findViewById<View>(R.id.cb_send)!!.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.VISIBLE
        // Falls back to "+91" when nothing is stored; the request-1 result stores and shows a new
        // code.
        val countryCode =
            SharedPrefs.getString(this, ConfigKey.COUNTRY_CODE.toString(), "+91")
        binding.countryCodeText.text = countryCode
        binding.countryCodeText.setOnClickListener {
            onCountryCodeFieldClicked(binding)
        }
        binding.bannerLayout.setOnClickListener {
            onBannerClicked(binding)
        }
        binding.avoidBlockLayout.setOnClickListener {
            onBlockAvoidanceClicked(binding)
        }
        binding.sectionLayout?.setOnClickListener {
            onSendClicked(binding)
        }

        binding.attachImageButton.setOnClickListener {
            onAttachImageClicked(binding)
        }
        binding.attachVideoButton.setOnClickListener {
            onAttachVideoClicked(binding)
        }
        binding.attachPdfButton.setOnClickListener {
            onAttachPdfClicked(binding)
        }
        binding.attachAudioButton.setOnClickListener {
            onAttachAudioClicked(binding)
        }


        signature = SharedPrefs.getString(
            activity,
            ConfigKey.ADD_SIGNATURE.toString(),
            ""
        )
        if (!TextUtils.isEmpty(signature)) {
            showSignature()
        }

        binding.actionLayout.setOnClickListener {
            onSignatureClicked(binding)
        }
        binding.priceText.setOnClickListener {
            showSendInfo(binding)
        }
        binding.bottomLayout.setOnClickListener {
            showAutoSendTips(binding)
        }
        binding.arrowImage.setOnClickListener {
            showDeliveryInfo(binding)
        }
        binding.rightText.setOnClickListener {
            onViewContactsClicked(binding)
        }
        binding.enterMessageEditText.setOnClickListener {
            onComposeMessageClicked(binding)
        }

        // Three message sources are applied in turn and the last present one wins: stored last
        // message, then the campaign's message, then the intent's Message extra. Stored "Hello"
        // with extra "Offer" shows "Offer".
        val msgHint = SharedPrefs.getString(
            context,
            ConfigKey.LAST_ENTER_MESSAGE.name,
            ""
        )
        if (msgHint!!.isNotEmpty()) {
            binding.enterMessageEditText.setText(msgHint)
        }
        if (campaign.message?.isNotEmpty() == true) {
            binding.enterMessageEditText.setText(campaign.message)
        }
        // Both apps installed shows the chooser with the stored choice; only the business app
        // hides it and forces business; neither only shows a toast; only the standard app hides it
        // and forces standard.
        if (AppContext.isWhatsAppInstalled() && AppContext.isWhatsAppBusinessInstalled()) {
            binding.rowThreeLayout.visibility = View.VISIBLE
            // The listener is attached before check, so the check call itself fires it, logging
            // the choice and rewriting the preference; the other branches set no listener and
            // store nothing.
            binding.choiceGroup.setOnCheckedChangeListener { group, checkedId ->
                onSendModeChanged(group, checkedId)
            }

            binding.choiceGroup.check(
                if (SharedPrefs.getBoolean(
                        activity,
                        ConfigKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
                        false
                    )
                ) R.id.sendByWAbussines else R.id.sendByWhatsApp
            )

        } else if (!AppContext.isWhatsAppInstalled()) {
            // With neither app installed no radio button is checked here, so saveCampaign picks
            // the standard package unless the first button is already checked in the layout.
            if (AppContext.isWhatsAppBusinessInstalled()) {
                binding.rowThreeLayout.visibility = View.GONE
                binding.choiceGroup.check(R.id.sendByWAbussines)
            } else {
                UiUtils.showToast(
                    activity,
                    "WhatsApp is not Installed. Please install WhatsApp to send message."
                )
            }
        } else {
            binding.rowThreeLayout.visibility = View.GONE
            binding.choiceGroup.check(R.id.sendByWhatsApp)
        }

        if (intent.hasExtra(PrefKey.Message.name)) {
            binding.enterMessageEditText.setText(intent.getStringExtra(PrefKey.Message.name))
        }

        // Posted so the tutorial runs after the counter view is laid out; the flag is cleared only
        // by the second step's dismissal.
        if (PreferenceUtils.getBoolean(activity, PreferenceUtils.AppPrefKey.BulkAutomaticSender.name, false)) {
            binding.selectedContactCountTV.post {
                showTutorialAutoSender()
            }
        }

        // Saved attachments come back only for a campaign with no id; the strings under
        // SELECTED_FILES are written by the request-786 handler.
        if (campaign.campaignId == null) {
            val uris = PreferenceUtils.getStringSet(context, ConfigKey.SELECTED_FILES.name)

            uris?.let {
                for (uri in it) {
                    filesArrayList.add(Uri.parse(uri))
                }
            }
            setupAttachmentList()
        }
        binding.helpButton.setOnClickListener { onHelpClicked(binding) }

    }

    /**
     * Forwards to the message field's own click, which opens the compose screen under request
     * 14682.
     */
    private fun onMessageFieldClicked(binding: FormBinding) {
        binding.enterMessageEditText.performClick()
    }

    private fun onCountryCodeClicked(binding: FormBinding) {
        Analytics.logEvent(activity, AnalyticsEvent.CountryCodeSelectedInBulk.name, null)
        startActivityForResult(
            Intent(this, CountryCodeSelectionActivity::class.java),
            1
        )
    }

    private fun onDemoClicked(binding: FormBinding) {
        openBulkDemo()
    }

    /**
     * Forwards to the avoid-block row, so both open the same details screen.
     */
    private fun onBannerClicked(binding: FormBinding) {
        binding.avoidBlockLayout.performClick()
    }

    private fun onBlockAvoidanceClicked(binding: FormBinding) {
        startActivity(
            Intent(applicationContext, AvoidGettingBlockDetails::class.java)
        )
    }

    /**
     * Checks run in order: message text or at least one attachment, then at least one selected
     * contact, then a name not used by any entry in campaigns. The name match is exact and
     * case-sensitive. Only when all pass does it go on to the accessibility check and the save.
     * Empty text with one attached file passes the first check.
     */
    private fun onSendClicked(binding: FormBinding) {
        if (TextUtils.isEmpty(binding.enterMessageEditText.text.toString()) && filesArrayList.size <= 0) {
            UiUtils.showToast(activity, getString(R.string.add_message))
            return
        }
        if (selectedContacts.size > 0) {
            var campaignAlreadyExist=false
            // Compares against the name in the form at tap time, so "Campaign_4" clashes only with
            // a stored campaign named exactly "Campaign_4".
            for(item in campaigns){
                if(item.campaignName==binding.subtitleText.text.toString()){
                    campaignAlreadyExist=true
                    break
                }
            }
            if(campaignAlreadyExist){
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Alert!")
                builder.setMessage("This campaign name already exists, Delete your old campaign or change your campaign name.")

                builder.setPositiveButton("OK") { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }
            else{
                startAccessibilityCheck(null)
            }
        } else {
            UiUtils.showToast(activity, getString(R.string.add_contact))
            return
        }


    }

    /**
     * Image, video and audio picking are refused on devices reported by hasAttachmentIssue.
     */
    private fun onAttachImageClicked(binding: FormBinding) {
        if (DeviceInfo.hasAttachmentIssue()) {
            UiUtils.showToast(this, "2 Documents in one time not working")
            return
        }
        pickFiles(MediaType.IMAGE)
    }

    private fun onAttachVideoClicked(binding: FormBinding) {
        if (DeviceInfo.hasAttachmentIssue()) {
            UiUtils.showToast(this, "2 Documents in one time not working")
            return
        }
        pickFiles(MediaType.VIDEO)
    }

    /**
     * PDF picking is refused whenever any file is already attached, so a PDF can only be the first
     * attachment.
     */
    private fun onAttachPdfClicked(binding: FormBinding) {
        if (filesArrayList.size > 0) {
            UiUtils.showToast(this, "2 Documents in one time not working")
            return
        }

        pickFiles(MediaType.PDF)
    }

    private fun onAttachAudioClicked(binding: FormBinding) {
        if (DeviceInfo.hasAttachmentIssue()) {
            UiUtils.showToast(this, "2 Documents in one time not working")
            return
        }
        pickFiles(MediaType.AUDIO)
    }

    private fun onSignatureClicked(binding: FormBinding) {
        Analytics.logEvent(activity, AnalyticsEvent.AddSignatureClicked.name, null)
        showSignatureDialog()
    }

    private fun showSendInfo(binding: FormBinding) {
        val title = getString(R.string.autosend_message_header_title)
        // Header text and message text are joined with no separator before being rendered as HTML
        // in the sheet.
        val body = getString(R.string.autosend_message_header_text) + getString(R.string.automatic_sender_message)
        showBottomSheet(title, body)
    }

    private fun showAutoSendTips(binding: FormBinding) {
        val sheetTitle = getString(R.string.automatic_forwarding)
        // Rendered as HTML by showBottomSheet in legacy mode, so the br and strong tags format the
        // list.
        val sheetBody = "<strong>* Auto send works best with:</strong><br>\n" +
                "1. Only text<br>\n" +
                "2. Only text + 1 image<br>\n" +
                "3. Only PDF<br>\n" +
                "<strong>* Auto send has some issues with</strong><br>\n" +
                "1. Multiple files<br>\n" +
                "2. Videos<br>\n" +
                "3. Audios<br>\n" +
                "4. Mixed files type<br>\n" +
                "5. Also some phone might have some issues"
        showBottomSheet(sheetTitle, sheetBody)
    }

    private fun showDeliveryInfo(binding: FormBinding) {
        showBottomSheet(
            getString(R.string.delivery_status_title),
            getString(R.string.delivery_status_details)
        )
    }

    /**
     * Copies the current selection onto the campaign first, because the status screen reads
     * contacts from the campaign it receives.
     */
    private fun onViewContactsClicked(binding: FormBinding) {
        Analytics.logEvent(activity, AnalyticsEvent.ViewAllContactsClicked.name, null)
        if (selectedContacts.size > 0) {
            campaign.selectedContacts = selectedContacts
            val intent = Intent(activity, ContactSentStatusActivity::class.java)
            intent.putExtra(ConfigKey.CAMPAIGN.name, campaign)
            startActivity(intent)
        } else {
            UiUtils.showToast(activity, "No Contact Selected")
        }

    }

    /**
     * The current text goes to the compose screen; under request 14682 the result replaces the
     * text whatever the result code, as long as the MESSAGE extra exists.
     */
    private fun onComposeMessageClicked(binding: FormBinding) {
        startActivityForResult(
            Intent(activity, ComposeMessageActivity::class.java)
                .putExtra(ConfigKey.MESSAGE.name, binding.enterMessageEditText.text.toString()),
            14682
        )
    }

    private fun onHelpClicked(binding: FormBinding) {
        // The device info is appended after a fixed header so the help chat opens with it already
        // filled in.
        val helpMessage = "\uD83D\uDC4B Need help in Bulk Message screen \n---\n " + AppUtils.getDeviceInfo()
        AppUtils.showWhatsAppHelp(
            activity,
            "<small>Chat on WhatsApp to resolve your problem.<br><br>Please share<br><br>1. Screenshot of your screen where you are facing problem<br>2. Explain in detail about your problem<br>3. If possible please share video explanation</small>",
            "Do you need help?",
            helpMessage
        )
    }

    /**
     * Persists the choice under IS_WA_BUSINESS_SELECTED_FOR_MESSAGE, which setupViews reads to
     * preselect the button next time.
     */
    private fun onSendModeChanged(group: RadioGroup, checkedId: Int) {
        val isBusinessSelected = checkedId == R.id.sendByWAbussines
        Analytics.logEvent(activity, if (isBusinessSelected) AnalyticsEvent.SendByWAbussinesSelected.name else AnalyticsEvent.SendByWhatsAppSelected.name, null)
        SharedPrefs.putBoolean(
            activity,
            ConfigKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
            isBusinessSelected
        )
    }

    // Points at the contact counter first, then at the message field
    private fun showTutorialAutoSender() {
        // The first step uses a new factory instance and the second the lazy tutorialHelper. The
        // flag is cleared only after the second step is dismissed, so leaving earlier shows the
        // tutorial again next time.
        TutorialHelperFactory()
            .create(activity, binding.selectedContactCountTV, "Select contacts")
            .setOnDismissListener {
                tutorialHelper
                    .create(activity, binding.enterMessageEditText, "Click and Write message ")
                    .setOnDismissListener {
                        PreferenceUtils.putBoolean(activity, PreferenceUtils.AppPrefKey.BulkAutomaticSender.name, false)
                    }
                    .show(binding.enterMessageEditText, tutorialHelper.getAlignment(), true)
            }
            .show(binding.selectedContactCountTV, tutorialHelper.getAlignment(), true)

    }

    /**
     * With the accessibility service already enabled the campaign is saved directly. Otherwise the
     * permission dialog is shown, and skipping it still saves the campaign, with a toast that
     * automatic sending will not work.
     */
    private fun startAccessibilityCheck(bottomSheet: BottomSheetDialog?) {
        val helper = AccessibilityHelper()
        if (!helper.isServiceEnabled(activity, WhatsAppAccessibilityService::class.java)) {
            helper.showPermissionDialog(activity, object : AccessibilityHelper.Listener {
                override fun onSkipped() {
                    saveCampaign()
                    UiUtils.showToast(activity, "Automatic Sending will not work!")
                }
            })
        } else {
            saveCampaign()
        }
    }

    private fun selectViewContacts(){
        Analytics.logEvent(
            activity,
            AnalyticsEvent.BmSelectContactClick.name,
            null
        )
        // The request code 725 is not checked on return; onRequestPermissionsResult matches on the
        // permission names instead.
        checkStoragePermission(PERMISSIONS, 725)
    }

    private fun onCampaignNameClicked(binding: FormBinding){
        showCampaignNameDialog()
    }

    /**
     * Only permissions[1], READ_CONTACTS, is checked: if it is already granted the contacts screen
     * opens at once; otherwise both permissions are requested.
     */
    private fun checkStoragePermission(permissions: Array<String>, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(permissions, requestCode)
        } else {
            invokeContactsScreen()
        }
    }

    /**
     * Request codes: 1 country code, 123 contacts, 131 send section, 9876 file list, 7867 return
     * from settings, 10098 quick reply, 14682 compose, 890 control screen, 786 file picker. The
     * first chain is if/else-if. Codes 14682, 890 and 786 are checked again in separate ifs
     * afterwards, so a code that falls out of the first chain without returning is tested there
     * too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data != null) {
                // Only result code 100 counts as a picked code; it is stored in preferences and
                // shown in the field.
                if (resultCode == 100) {
                    SharedPrefs.putString(
                        this,
                        ConfigKey.COUNTRY_CODE.toString(),
                        data.getStringExtra("code")
                    )
                    binding.countryCodeText.text = data.getStringExtra("code")
                    return
                }
            }

        } else if (requestCode == 123) {
            // A successful contact pick slides the send section into view and rebuilds the counts
            // from the stored selection.
            if (Activity.RESULT_OK == resultCode) {
                val slideUp = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.anim_slide_up
                )

                binding.sectionLayout.setAnimation(slideUp)
                binding.sectionLayout.visibility = View.VISIBLE
                loadSelectedContacts()
            }
            return
        } else if (requestCode == 131) {
            if (Activity.RESULT_OK == resultCode) {
                val slideUp =
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.anim_slide_up
                    )
                binding.sectionLayout.setAnimation(slideUp)
                binding.sectionLayout.visibility = View.VISIBLE
                return

            }

        } else if (requestCode == 9876) {
            if (Activity.RESULT_OK == resultCode) {
                // The list is emptied on any RESULT_OK and the views refresh only when the
                // attachment extra is present.
                filesArrayList.clear()
                if (data != null && data.getParcelableArrayListExtra<Uri>(PrefKey.BULK_SENDING_FILE_ATTACHMENT.name) != null) {
                    setupAttachmentList()
                }

            }

        } else if (requestCode == 7867) {
            // Runs for any result code, since the accessibility settings screen returns no result
            // of its own.
            onSendClicked(binding)
        }
        else if(requestCode == 10098){
            if (Activity.RESULT_OK == resultCode) {
                if (data != null && data.getStringExtra(IntentExtra.MESSAGE.name) != null)
                    binding.enterMessageEditText.setText(data.getStringExtra(IntentExtra.MESSAGE.name))
            }
        }
        // Any result code is accepted; the text is replaced only when the MESSAGE extra is
        // present.
        if(requestCode == 14682){
            if (data != null && data.getStringExtra(ConfigKey.MESSAGE.name) != null)
                binding.enterMessageEditText.setText(data.getStringExtra(ConfigKey.MESSAGE.name))
        } else if (requestCode == 890 && Activity.RESULT_OK == resultCode) {
            finish()
            return
        }

        if (requestCode == 786) {
            if (Activity.RESULT_OK == resultCode) {
                // Two result shapes come back: a direct file list when IS_SENDING_FILE_DIRECTLY is
                // true, or a shared-file answer otherwise.
                if (data != null && data.getBooleanExtra(
                        FullscreenExtra.IS_SENDING_FILE_DIRECTLY.name,
                        false
                    )
                ) {
                    filesArrayList.clear()
                    data.let {
                        val attachment =
                            it.getParcelableArrayListExtra<Uri>(PrefKey.BULK_SENDING_FILE_ATTACHMENT.name)
                        if (attachment != null) {
                            filesArrayList.addAll(attachment)
                            // Stored as a HashSet of strings, so repeated Uris collapse to one and
                            // the order is not kept when setupViews reads them back.
                            val uri = HashSet<String>()
                            for (file in filesArrayList) {
                                uri.add(file.toString())
                            }
                            PreferenceUtils.putStringSet(
                                context,
                                ConfigKey.SELECTED_FILES.name,
                                uri
                            )
                            setupAttachmentList()
                        }
                    }
                } else {

                    // The shared-file path opens the success screen and then shows the link card
                    // that saveCampaign reads.
                    openSharingSuccess(data)
                    showSharedFile(data)
                }

            }
            return
        }
    }

    /**
     * Receives the result of loadCampaign. Success replaces the campaign and fills the form; an
     * error resets the duplicate flag and shows the message, or "Unable to load campaign" when
     * there is none.
     */
    class CampaignSelectionCallback(private val activity: CampaignStartActivity) :
        CampaignCallback {
        override fun onSuccess(cam: Campaign) {
            activity.campaign = cam
            activity.loadCampaignDetails()
        }

        override fun onError(s: String?) {
            activity.isDuplicateCampaign = false
            UiUtils.showToast(activity, s ?: "Unable to load campaign")
        }
    }

    private fun loadSelectedContacts() {
        // totalCount is rebuilt from three sources: selected ids from the database (async), the
        // chosen import's contact count (async), and the stored group list. Example: 10 ids + 200
        // imported + 5 group numbers = 215. The async results add on top, so arrival order does not
        // change the sum.
        totalCount = 0L
        // Resetting both counters first means each call starts from zero instead of adding to a
        // previous load.
        selectedContactCount = 0
        ProgressDialogUtils.show(activity, "loading selected contacts...")

        // Both the success and the error callback call updateContactCount, so the progress dialog
        // is dismissed however the query ends.
        groupEntityDatabase.contactDao().getSelectedIds()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ savedMobileNumberList ->
                totalCount += savedMobileNumberList.size
                selectedContactCount = savedMobileNumberList.size
                updateContactCount()
            }) {
                updateContactCount()
            }

        // Only a stored import id above zero is looked up; clearSelection writes -1, which skips
        // this branch.
        if (PreferenceUtils.getLong(
                activity,
                ConfigKey.SELECTED_IMPORT.name,
                0L
            ) > 0L
        ) {
            groupEntityDatabase.importedFileDao().getImportedFile(PreferenceUtils.getLong(activity, ConfigKey.SELECTED_IMPORT.name, 0L))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ totalCount += it.count ?: 0L; updateContactCount() }) { updateContactCount() }
        }
        // Group contacts are read synchronously from preferences, so their count is added before
        // either database result arrives.
        if (PreferenceUtils.getInt(
                activity,
                ConfigKey.SELECTED_GROUP.name,
                0
            ) > 0
        ) {
            // A second progress dialog is shown; the first partial result to reach
            // updateContactCount dismisses it.
            ProgressDialogUtils.show(activity, "Loading group contacts...")
            val numberList = SharedPrefs.getContactList(
                context,
                ConfigKey.SELECTED_GROUP_LIST.name
            )

            // A missing or empty stored list adds nothing and does not call updateContactCount
            // from this branch.
            if (numberList != null && !numberList.isEmpty()) {
                totalCount += numberList.size
                updateContactCount()
            }
        }


    }

    /** After a save the next campaign starts with no recipients, as CampaignsActivity.clear does. */
    private fun clearSelection() {
        // Every source loadSelectedContacts reads is reset: the in-memory store, the saved list,
        // the group and import ids (-1 fails its above-zero checks) and the database selection.
        SelectionStore.clearContacts()
        SharedPrefs.removePref(this, ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name)
        PreferenceUtils.putInt(this, ConfigKey.SELECTED_GROUP.name, -1)
        PreferenceUtils.putLong(this, ConfigKey.SELECTED_IMPORT.name, -1)
        // The database clear runs on the io scheduler; a failure is only logged, not reported.
        Completable.fromAction { groupEntityDatabase.contactSelectionDao().clear() }
            .subscribeOn(Schedulers.io()).subscribe({}, { Log.d(TAG, "clearSelection: ${it.message}") })
    }

    /**
     * Called once per partial result, so the dialog closes on the first answer and the counter
     * redraws with the current selectedContacts.
     */
    private fun updateContactCount() {

        ProgressDialogUtils.dismiss()
        updateSearchCount()

    }


    /**
     * The chosen reply comes back under 10098 and replaces the message only on RESULT_OK with a
     * MESSAGE extra.
     */
    private fun onQuickReplyClicked(binding: FormBinding) {
        Analytics.logEvent(activity, AnalyticsEvent.SavedMessageClicked.name, null)
        startActivityForResult(Intent(this, QuickReplyActivity::class.java)
        .putExtra(IntentExtra.SELECT_QUICK_REPLY.name,true),10098)
    }

    private fun onBackClicked(binding: FormBinding) {
        onBackPressed()
    }


    /**
     * Prefilled with the current name; saving empty text leaves the name unchanged. Uniqueness is
     * not checked here but in onSendClicked.
     */
    private fun showCampaignNameDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val container = LinearLayout(this)

        val campaignNameEditText = EditText(this)
        campaignNameEditText.hint = resources.getString(R.string.enter_campaign_name)
        val dp16: Int =
            resources.getDimension(R.dimen._16sdp).toInt()
        campaignNameEditText.setText(binding.subtitleText.text.toString())
        campaignNameEditText.setPadding(dp16, dp16, dp16, dp16)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(dp16, dp16, dp16, dp16)
        campaignNameEditText.layoutParams = layoutParams
        container.addView(campaignNameEditText)
        builder.setView(container)

        builder.setTitle(getString(R.string.create_campaign_name))
            .setPositiveButton(
                R.string.save
            ) { dialog: DialogInterface?, which: Int ->
                if (campaignNameEditText.text != null && campaignNameEditText.text.toString().length > 0) {
                   binding.subtitleText.setText(campaignNameEditText.text)
                }
            }
            .setNegativeButton(
                R.string.cancel
            ) { dialog: DialogInterface?, which: Int -> }
            .show()


    }

    /**
     * A non-empty list replaces the selection; an empty one keeps the old selection. A non-null
     * emission of either kind writes the current selection back to preferences. With 12 selected,
     * an empty emission keeps those 12 and saves them again; null does nothing.
     */
    private fun onSelectedCampaignsChanged(contacts: ArrayList<ContactModel>?) {
        contacts?.apply {
            Log.d(TAG, "SelectedCampaignList: ${contacts.size>0}, $contacts")
            Log.d(TAG, "SelectedCampList: $selectedContacts")
            if(contacts.size>0)
                selectedContacts = contacts
            SharedPrefs.putContactList(
                applicationContext,
                ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name,
                selectedContacts)
        }
        Log.d(TAG, "SelectedCampListItem: $selectedContacts")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        // MANUAL when there is no access token, or for a non-premium user with no free sends left;
        // otherwise AUTO. A token with no premium and a count of 0 gives MANUAL, while a count of
        // 5 gives AUTO.
        sendMode = (if (AuthRepository.getAccessToken() == null || !AppContext.isPremiumUser() && freeBulkMsgCount <= 0) SendMode.MANUAL else SendMode.AUTO).name
        fetchCampaigns()
        // The persisted selection is pushed into SelectionStore before the observers are attached,
        // so the first value they receive already contains it.
        val hasLastSelection = SharedPrefs.hasKey(this, ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name)
        if(hasLastSelection){
            val numberList = SharedPrefs.getContactList(applicationContext,ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name)
            Log.d(TAG, "onCreateLastSelectionList: $numberList")
            if (numberList != null && !numberList.isEmpty()){
                numberList.apply {
                    SelectionStore.clearContacts()
                    SelectionStore.appendContacts(this)}
            }
        }
        else{
            Log.d(TAG, "onCreateLastSelectionList1: ${SharedPrefs.hasKey(this, ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name)}")
        }

        // LiveData delivers its current value when observation starts, so selectedContacts is
        // filled from the store straight away.
        SelectionStore.contactListLiveData.observe(this) { selectedContactList ->
            onSelectedCampaignsChanged(selectedContactList)
        }


        SelectionStore.countLiveData.observe(this) { campaignPosition ->
            setCampaignCount(campaignPosition)
        }

        // The field now points at the emitted list, so later fetchCampaigns results are appended
        // to whichever list is current at that moment.
        SelectionStore.campaignListLiveData.observe(this) { campaignsArrayList ->
            campaigns.clear()
            campaigns = campaignsArrayList!!
        }


        setupViews()

        // The auto-send switch is shown only while the account allows it; when it is not allowed,
        // the service flag is forced off as well.
        userManager.observeAutoSendEnabled { isActive ->
            if (isActive) {
                binding.optionCheckBox.visibility = View.VISIBLE
                binding.optionCheckBox.isChecked = WhatsAppAccessibilityService.isAutoSendEnabled()
            } else {
                WhatsAppAccessibilityService.setAutoSendEnabled(false)
                binding.optionCheckBox.visibility = View.GONE
            }
        }

        // A campaign id of zero or more loads it as a duplicate in the background;
        // loadCampaignDetails then overwrites the form.
        if (intent.getLongExtra(IntentExtra.CAMPAIGN_ID.name, -1) >= 0) {
            isDuplicateCampaign = true
            campaignRepository.loadCampaign(intent.getLongExtra(IntentExtra.CAMPAIGN_ID.name, -1L))
            loadSelectedContacts()
        } else {
            loadSelectedContacts()
            UserProperties().setProperty(applicationContext, "bulkMsgKey", "true")
            // New campaigns get a default name from the current position; a later countLiveData
            // emission rewrites it.
            binding.subtitleText.setText("Campaign_${campaignPosition + 1}")
        }

        binding.optionCheckBox.setOnClickListener {
            WhatsAppAccessibilityService.setAutoSendEnabled(!WhatsAppAccessibilityService.isAutoSendEnabled())
        }

        // Listens for bus events until onDestroy disposes the subscription.
        busDisposable = AppContext.getEventBus().getEvents()
            .subscribe { event ->
                onBusEvent(event)
            }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_form, menu)
        return true
    }
    override fun onDestroy() {
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    // A bundle carrying a CSV link creates and saves a campaign from its contacts
    private fun onBusEvent(event: Any?) {
        // Only Bundle events are handled, so the cast to Bundle in CsvUploadCallbackHolder cannot
        // fail.
        if (event is Bundle) {
            isCsvReceived = true
            Log.i(TAG, "onCreate_BaseTools.getWtBus: ${event.getString("csvLink")}")
            val csvLink = event.getString("csvLink")
            val campName = event.getString("campName")
            if (csvLink != null) {
                // The CSV is fetched from its existing link; no new upload happens on this path.
                ApiRepository.fetchCsvData(csvLink, CsvUploadCallbackHolder(this, campName, event, csvLink))
            }
        }
    }

    /**
     * Two items build view intents that open at the end; help and issue report return early, and
     * the rest start their screens directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var intent: Intent? = null
        if (item.itemId == R.id.act_demo_form) {
            openBulkDemo()

        } else if (item.itemId == R.id.m_issueResolved) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/-q3q4p5D2Ds"))

        } else if (item.itemId == R.id.mm_liveAssistance) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/dE34q04HLUI"))
        }

        else if (item.itemId == R.id.findHelp) {
            AppContext.openHelpFaqs(activity)
            return super.onOptionsItemSelected(item);

        }
        else if (item.itemId == R.id.reportIssue) {
            Analytics.logEvent(
                activity,
                AnalyticsEvent.ReportIssueForAutomatic.name,
                null
            )
            showIssueResolutionDialog()
            return super.onOptionsItemSelected(item);

        }
        else if (item.itemId == R.id.whatNews) {
            startActivity(Intent(activity, WhatsNewActivity::class.java))

        }
        else if (item.itemId == R.id.currentSelection) {
            startActivity(Intent(activity, ManageSelectionActivity::class.java))

        }


        else if (item.itemId == R.id.accessibilityService) {
            Analytics.logEvent(
                activity,
                AnalyticsEvent.AccessibilityServiceActivityOpen.name,
                null
            )

            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))

        }
        // A link with no app to open it is ignored without a message.
        if (intent != null) {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {

            }
        }
        return super.onOptionsItemSelected(item);

    }

    private fun showIssueResolutionDialog() {
        AlertDialog.Builder(this)
            .setTitle("Resolve Issue")
            .setMessage(
                Html.fromHtml(
                    "Facing Issue in Forward all Automatically<br><br>" +
                            "<small>Follow these steps to resolve  <br>\u25cfRestart your phone. <br>" +
                            "\u25cf On/Off Accessibility Permission and then try again</small> <br><br>" +
                            " Still facing issue. Please report problem and explain in details."
                )
            )
            .setPositiveButton(
                "Help FAQs"
            ) { dialog, which -> AppContext.openHelpFaqs(activity) }
            .setNegativeButton(
                "Accessibility Permission"
            ) { dialog, which ->
                Analytics.logEvent(
                    activity,
                    AnalyticsEvent.AccessibilityServiceActivityOpen.name,
                    null
                )
                // Only the accessibility button leads back into the send checks; the help button
                // and Close do not.
                val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                // Started for result 7867, so returning from settings runs the send checks in
                // onActivityResult.
                activity.startActivityForResult(intent, 7867)
            }
            .setNeutralButton("Close", null)
            .show()
    }
    /**
     * Reads the existing campaigns for the duplicate-name check. The body is turned back into JSON
     * with Gson and the object under data.campaigns is walked entry by entry. Each value becomes a
     * Campaign, the keys are dropped and the results are appended to campaigns. A missing key or a
     * failed response is only logged.
     */
    private fun fetchCampaigns(){
        try {
            ApiRepository.getCampaign(
                object : ApiCallback {
                    override fun onSuccess(response: Response<Any>) {
                        if (response.isSuccessful) {
                            val onSuccessResponse = response.body()
                            val gson = Gson()
                            val json = gson.toJson(onSuccessResponse)
                            val responseData = gson.fromJson(json, ResponseData::class.java)

                            val data = JsonParser.parseString(json).asJsonObject.getAsJsonObject("data")

                            if (data.has("campaigns")) {
                                val campaignObject = data.getAsJsonObject("campaigns")
                                Log.i(TAG, "onSuccessCampaignObject: ${gson.fromJson(campaignObject, Campaign::class.java)}")
                                // The index and key are not used; entries are mapped in the order
                                // the JSON object returns them.
                                val mappedCampaigns = campaignObject.entrySet().mapIndexed { index, (key, value) ->
                                    gson.fromJson(value.asJsonObject, Campaign::class.java)
                                }
                                if(mappedCampaigns.isNotEmpty()){
                                    campaigns.addAll(mappedCampaigns)
                                }else{
                                    Log.d(TAG, "onSuccessCampaignList: ${mappedCampaigns.size}")
                                }
                                Log.d(TAG, "onSuccessCampaignList: $mappedCampaigns")
                            }else{
                                Log.d(TAG, "onSuccessCampaignList: Campaign not found")
                            }
                        }else{
                            Log.d(TAG, "onSuccessGetCampaign: ${response.body()}")
                        }
                    }

                    override fun onFailure(errorMessage: String?) {
                        Log.d(TAG, "onFailedGetCampaign: $errorMessage")
                    }
                }
            )
        }catch (e: Exception){
            Log.d(TAG, "getCampaignListException: ${e.message}")
        }
    }

    /**
     * Every info sheet shares one layout with a single dismiss button, and the body is read as
     * legacy-mode HTML.
     */
    private fun showBottomSheet(sheetTitle: String, sheetBody: String) {
        val alertDialog = BottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_options, null)
        alertDialog.setContentView(view)
        view.findViewById<Button>(R.id.firstButton)!!.text = "Ok, Got it"
        view.findViewById<Button>(R.id.firstButton)!!.setOnClickListener { v ->
            alertDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.titleText)!!.text = sheetTitle
        view.findViewById<TextView>(R.id.detailsText)!!.text =
            HtmlCompat.fromHtml(sheetBody, HtmlCompat.FROM_HTML_MODE_LEGACY)
        alertDialog.show()
    }

    /**
     * Prefilled with the current signature. Saving non-empty text persists it under ADD_SIGNATURE
     * and shows it; empty text leaves the old signature in place.
     */
    private fun showSignatureDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val container = LinearLayout(this)

        val signatureEditText = EditText(this)
        signatureEditText.hint = resources.getString(R.string.enter_signature)
        val dp16: Int =
            resources.getDimension(R.dimen._16sdp).toInt()
        signatureEditText.setPadding(dp16, dp16, dp16, dp16)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(dp16, dp16, dp16, dp16)
        signatureEditText.layoutParams = layoutParams
        if (!TextUtils.isEmpty(signature)) {
            signatureEditText.setText(signature)
        }
        container.addView(signatureEditText)
        builder.setView(container)

        builder.setTitle(getString(R.string.install_whatsapp))
            .setPositiveButton(
                R.string.save_signature
            ) { dialog: DialogInterface?, which: Int ->
                if (signatureEditText.text != null && signatureEditText.text.toString().length > 0) {
                    Analytics.logEvent(
                        activity,
                        AnalyticsEvent.SaveSignatureClicked.name,
                        null
                    )
                    SharedPrefs.putString(
                        activity,
                        ConfigKey.ADD_SIGNATURE.toString(),
                        signatureEditText.text.toString()
                    )
                    signature = signatureEditText.text.toString()
                    showSignature()
                }
            }
            .setNegativeButton(
                R.string.cancel
            ) { dialog: DialogInterface?, which: Int -> }
            .show()


    }

    /**
     * Relies on PERMISSIONS order: index 1 must be READ_CONTACTS. When that grant is refused, a
     * dialog offers "Proceed without permission", which still opens the contacts screen, or
     * "Allow", which opens the app's settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ( permissions.size > 1 && permissions.get(1) ==
            Manifest.permission.READ_CONTACTS) {
            if ( grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            invokeContactsScreen()
        } else {
            AlertDialog.Builder(activity)
                .setMessage("Please Allow Contact permission")
                .setTitle("Permission Denied")
                .setCancelable(false)
                .setPositiveButton(
                    "Proceed without permission"
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    invokeContactsScreen()
                }
                .setNegativeButton(
                    "Allow"
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    AppUtils.openAppSettings(activity)
                    UiUtils.showToast(
                        activity,
                        "Please allow Contacts permission"
                    )
                }
                .setNeutralButton("Close", null)
                .show()
        }
    }
    }

    // Hands the campaign name to the accessibility service when auto send is on
    private fun syncCampaignWithAccessibility(){
        // Runs before the campaign is put into the request map, so isCheckBusiness is included in
        // the saved data whenever auto send is on.
        if (WhatsAppAccessibilityService.isAutoSendEnabled()) {
            WhatsAppAccessibilityService.setCampaignName(campaign.campaignName.toString())
            campaign.isCheckBusiness = true
        }
    }

    // Sends a summary of the created campaign
    private fun reportCampaignCreated() {
        // Builds a block payload: a "blocks" list holding one "section" whose text is a "mrkdwn"
        // map. Missing user values are concatenated as the text "null".
        val payload = HashMap<String, Any>()
        val section = HashMap<String, Any>()
        val sectionText = HashMap<String, Any>()
        section["type"] = "section"
        sectionText["type"] = "mrkdwn"
        val name = AuthRepository.currentUser?.name
        val email = AuthRepository.currentUser?.email
        val mobile = AuthRepository.currentUser?.wan
        val firebaseUser = userManager.auth.currentUser
        sectionText["text"] =
            "```*****Campaign create with website app*****\nName: " + name + "\nEmail: " + email + "\nMobile: " + mobile +
                    "\nFirebaseID: " + firebaseUser?.uid + "\nCampaign name: " + campaign.campaignName +
                    "\nTotal Contact: " + totalCount + "\n```"
        section["text"] = sectionText
        payload["blocks"] = arrayListOf(section)
        LeadReporter.sendDataToSlack(payload)
    }

    /**
     * Handles the server answer for the form save path. On success it reports the campaign, opens
     * the control screen and only then clears the selection. The progress dialog is dismissed on
     * every outcome.
     */
    private class CampaignSaveCallbackHolder(private val activity: CampaignStartActivity):
        ApiCallback {
        override fun onSuccess(response: Response<Any>) {
            Log.e(TAG, "onSuccessResponse: ${response.code()}")
            Log.d(TAG, "onSuccessContact: ${activity.selectedContacts}")
            if (response.isSuccessful) {
                // A copy: the selection list is emptied below for the next campaign.
                activity.campaign.selectedContacts = ArrayList(activity.selectedContacts)
                activity.reportCampaignCreated()
                activity.openCampaignControl()
                activity.clearSelection()
            }else{
                Log.d(TAG, "onSuccessResponse: ${response.body()}")
            }
            ProgressDialogUtils.dismiss()
        }

        override fun onFailure(errorMessage: String?) {
            Log.d(TAG, "onFailedSaveCampaign: ")
            ProgressDialogUtils.dismiss()
        }
    }

    /**
     * Handles contacts fetched from a bus CSV link. Null or empty lists are ignored. Otherwise the
     * shared campaign is filled with the event's name and "msg" text, AUTO send mode and the
     * existing CSV link, and then posted.
     */
    private class CsvUploadCallbackHolder(private val activity: CampaignStartActivity,
                                       private val campName: String?,
                                       private val event: Any,
                                       private val csvLink: String
    ): (ArrayList<ContactModel>?) -> Unit {
        override fun invoke(contacts: ArrayList<ContactModel>?) {
            Log.i(TAG, "onCreateCsvContact: $contacts")
            if (!contacts.isNullOrEmpty()) {
                val timestamp = System.currentTimeMillis()
                activity.campaign.apply {
                    this.campaignName = campName
                    this.startTime = timestamp
                    this.state = CampaignState.DRAFT
                    // The sending app follows the form's first radio button, just as in
                    // saveCampaign.
                    this.packageName = if (activity.binding.firstRadio.isChecked) "com.whatsapp.w4b" else "com.whatsapp"
                    if (activity.filesArrayList.size > 0) {
                        val filesPathList = java.util.ArrayList<String>()
                        activity.filesArrayList.forEach { uri -> filesPathList.add(uri.toString()) }
                        this.filesUri = filesPathList
                    }
                    // The total is the fetched contact count, not the form's selection.
                    this.totalContact = contacts.size.toLong()
                    this.sendMode = SendMode.AUTO.name
                    val selectedCountryCode = activity.binding.countryCodeText.text.toString()

                    this.message = (event as Bundle).getString("msg")

                    this.countryCode = selectedCountryCode
                    this.selectedContactCsv = csvLink
                    activity.syncCampaignWithAccessibility()
                    val saveCampaignParam = HashMap<String, Any>()
                    val firebaseUser = activity.userManager.auth.currentUser
                    saveCampaignParam["firebase_id"] = firebaseUser?.uid.toString()
                    saveCampaignParam["title"] = this.campaignName.toString()
                    saveCampaignParam["data"] = this
                    if (contacts.isNotEmpty()) {
                        try {
                            ApiRepository.saveCampaign(
                                saveCampaignParam,
                                CampaignSaveCallback(activity, contacts),
                                "campaignStartActivity2")
                        } catch (e: Exception) {
                            Log.d(TAG, "saveCampaignException: ${e.message}")
                        }
                    }
                }

            }
        }

        /**
         * On a successful save it stores the fetched contacts on the campaign and opens the
         * control screen; unlike CampaignSaveCallbackHolder it does not report the campaign or
         * clear the selection.
         */
        private class CampaignSaveCallback(
            private val activity: CampaignStartActivity,
            private val array: ArrayList<ContactModel>
        ): ApiCallback {
            override fun onSuccess(response: Response<Any>) {
                Log.e(TAG, "onSuccessResponse: ${response.code()}")
                if (response.isSuccessful) {
                    activity.campaign.selectedContacts = array
                    activity.openCampaignControl()
                }else{
                    Log.d(TAG, "onSuccessResponse: ${response.body()}")
                }
            }

            override fun onFailure(errorMessage: String?) {
                Log.d(TAG, "onFailedSaveCampaign: ")
            }
        }
    }


    /**
     * Forwards the sharing info and sharing id from the picker result to the success screen.
     */
    private fun openSharingSuccess(shareResponse: Intent?) {
        startActivity(
            Intent(activity, FileSharingSuccessActivity::class.java)
            .putExtra(
                FullscreenExtra.TALRENIX_SHARING_INFO.name,
                shareResponse?.getSerializableExtra(FullscreenExtra.TALRENIX_SHARING_INFO.name) as TalreNixSharing)
            .putExtra(
                FullscreenExtra.SHARING_ID.name,
                shareResponse.getStringExtra(FullscreenExtra.SHARING_ID.name))
        )
    }
    /**
     * Shows the link card for a shared file. It derives shareUrl from the sharing id and
     * fileCaption from the sharing info, and loads a thumbnail. Making the card visible is what
     * makes saveCampaign append the link.
     */
    private fun showSharedFile(shareResponse: Intent?) {
        binding.attachedFileLayout.visibility = View.VISIBLE

        val shareMsg = findViewById<TextView>(R.id.shareMsg)
        shareMsg?.text = "File attached "
        shareMsg?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_cancel_gray,
            0
        )
        shareMsg?.setOnClickListener {
            dismissAttachment(binding)
        }

        // The listener reads shareUrl when clicked, so it shares the value assigned below, not the
        // one in place when it was attached.
        findViewById<View>(R.id.shareLinkTitle)!!.setOnClickListener {
            UiUtils.shareLink(activity, shareUrl)
        }
        // A missing sharing id is passed on as an empty string.
        shareUrl = FileSharingUtils.getFileShareableUrl(shareResponse?.getStringExtra(FullscreenExtra.SHARING_ID.name) ?: "")
        (findViewById<TextView>(R.id.linkText))?.text = shareUrl

        val sharingInfo =
            shareResponse?.getSerializableExtra(FullscreenExtra.TALRENIX_SHARING_INFO.name) as TalreNixSharing

        fileCaption = FileSharingUtils.getFileInfoText(sharingInfo)

        val createdBy = "${AppUtils.getCurrentUser(this).name} sent $fileCaption"
        findViewById<TextView>(R.id.createdByTitle)?.text = createdBy
        val imageView = findViewById<ImageView>(R.id.image)
        // The first non-empty list wins, in the order image, video, PDF, audio. With no images and
        // one video, the video's first entry is loaded. PDF and audio use fixed icons, and with
        // none the image is left unchanged.
        when {
            sharingInfo.image != null && sharingInfo.image?.size!! > 0 -> {
                Glide
                    .with(activity)
                    .load(sharingInfo.image!!.get(0))
                    .into(imageView!!)
            }
            sharingInfo.video != null && sharingInfo.video?.size!! > 0 -> {
                Glide
                    .with(activity)
                    .load(sharingInfo.video!!.get(0))
                    .into(imageView!!)
            }
            sharingInfo.pdf != null && sharingInfo.pdf?.size!! > 0 -> {
                Glide
                    .with(activity)
                    .load(R.drawable.ic_pdf)
                    .into(imageView!!)
            }
            sharingInfo.audio != null && sharingInfo.audio?.size!! > 0 -> {
                Glide
                    .with(activity)
                    .load(R.drawable.ic_audio)
                    .into(imageView!!)
            }
            else -> null
        }

    }

    /**
     * Hiding the card stops saveCampaign from appending the link; shareUrl and fileCaption keep
     * their values.
     */
    private fun dismissAttachment(binding: FormBinding) {
        binding.attachedFileLayout?.visibility = View.GONE
    }

}
