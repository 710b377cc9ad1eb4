/*
 * Lets the user message a phone number without saving it as a contact. The user enters a country
 * code and number, an optional message, a saved signature and optional file attachments, then
 * sends through WhatsApp or its business variant. onViewCreated binds the views, restores the
 * signature, country code and chosen app from preferences, and wires click handlers that launch
 * pickers; their results come back through onActivityResult. sendDirectChat validates the input,
 * hands the send to WhatsAppUtils or AppUtils, and writes a DirectChat history row on the io
 * scheduler. The flags messageSent and sendRequested carry a finished send over to the next
 * onResume, which clears the form, reloads the history list and may show a rating prompt.
 */
package com.zenteto

import io.reactivex.Completable
import com.talrenix.filesharing.FileSelectionActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.campaign.PrefsHelper
import app.campaign.RatingManager
import app.campaign.WhatsAppUtils
import app.feedback.AppContext
import app.feedback.BaseFragment
import feedback.FeedbackColors
import app.feedback.IdRes
import app.files.SelectedFilesAdapter
import app.ui.CampaignIcons
import app.ui.ChatHistoryAdapter
import app.ui.DimenIds
import app.ui.LayoutIds
import ui.StringIds
import app.ui.ViewIds
import app.ui.binding.ScrollFormBinding
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.db.DirectChat
import com.zenteto.db.GroupDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import java.util.HashSet
import com.torletor.basetools.settings.SettingKey as PrefKey

/**
 * Uses hostActivity and hostContext from BaseFragment. hostActivity is set at the start of
 * onViewCreated, so the click handlers and results that use it can only run after the view is
 * bound.
 */
class DirectChatFragment : BaseFragment() {

    companion object Factory {
        /**
         * The arguments Bundle stays empty, so every value the screen shows comes from
         * preferences, the host activity's intent or activity results.
         */
        fun create(): DirectChatFragment {
            val args = Bundle()
            val fragment = DirectChatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Request code for the quick reply picker. The country code picker and the call log use the
     * literals 1 and 12 in onActivityResult, so a new request code must not reuse any of these
     * values.
     */
    private val quickReplyRequestCode = 10098
    private val filePickRequestCode = 786
    private val signatureRequestCode = 123
    private val tipsHtml = "<strong>Tips</strong><br><br>How to use?  <small><br>Many times you wish to message in WhatsApp to any one whose number you dont want to save. This is the place where you can directly send message to those users without saving number</small> <br><br>Tricks  <small> <br>\u25CF Send message to your self<br>\u25CF Send message to new missed call number</small>"
    /**
     * Opened only on first access, through GroupDatabaseProvider, so no database work happens
     * until loadChats or saveChat first needs it.
     */
    private val database: GroupDatabase by lazy(GroupDatabaseProvider)

    private var attachButton: ImageView? = null
    /**
     * Set by sendDirectChat once a send has started. onResume reads it to offer the rating prompt
     * and then resets it, so the prompt is tied to one send.
     */
    private var messageSent = false
    /**
     * Copied from messageSent after each send click. When it is true, the next onResume empties
     * the form, so a failed validation leaves the typed input in place.
     */
    private var sendRequested = false
    private var sendOptionsButton: MaterialButton? = null
    private var signatureCheckBox: CheckBox? = null
    private var signatureText: TextView? = null
    private var sendLayout: LinearLayout? = null
    private var signature: String? = null
    private var signatureIcon: ImageView? = null
    private var callLogButton: TextView? = null
    /**
     * Assigned in onCreateView. loadChats and refreshFileList read it, so calling either before
     * the view exists would throw because the property is still uninitialized.
     */
    lateinit var binding: ScrollFormBinding
    private var phoneInput: EditText? = null
    private var messageInput: EditText? = null
    private var tipsTitleText: TextView? = null
    private var tipsSubtitleText: TextView? = null
    private var optionsLayout: LinearLayout? = null
    private var countryCodeView: TextView? = null
    private var floatingIcon: LinearLayout? = null
    private var sendNextButton: RadioButton? = null
    private var freeSendCount: RadioButton? = null
    private var hasExhaustedFreeLimit: RadioGroup? = null
    /**
     * Attachments chosen in the file picker. While the list is empty, a send opens a plain text
     * chat; otherwise the files are shared as media along with the text.
     */
    private val selectedUris = arrayListOf<Uri>()
    /**
     * The list handed to ChatHistoryAdapter. loadChats replaces its contents in place instead of
     * making a new list.
     */
    val chatList = arrayListOf<DirectChat>()

    /**
     * Reads every stored direct chat and builds a new ChatHistoryAdapter over the refreshed
     * chatList each time. It is called from each onResume, so the history picks up rows written by
     * sendMessage when the user comes back from the messaging app.
     */
    fun loadChats() {
        // Query on the io scheduler, deliver on the main thread
        database.directChatDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                chatList.clear()
                chatList.addAll(list as ArrayList<DirectChat>)
                if (chatList != null && activity != null) {
                    // The query finishes asynchronously and may return after the screen has
                    // closed, so the list is only touched while the host activity is neither
                    // finishing nor destroyed.
                    if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                        val adapter = ChatHistoryAdapter(chatList, hostActivity)
                        binding.primaryList.adapter = adapter
                        binding.primaryList.isNestedScrollingEnabled = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }, { error ->
                // Errors are ignored
            })
    }

    /**
     * Fills in the current signature and checks the box, so a signature that was restored or just
     * saved is added to the next send by default. The icon switches to its added state.
     */
    fun showSignature() {
        signatureText?.setText(signature)
        signatureCheckBox?.setChecked(true)
        signatureCheckBox?.setVisibility(View.VISIBLE)
        signatureIcon?.setImageResource(CampaignIcons.signatureAdded)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Country code picker. The result is used only with the custom result code 100, not
            // RESULT_OK. The code is saved to preferences so that onViewCreated restores it next
            // time.
            1 -> {
                if (data == null || resultCode != 100) return
                PrefsHelper.putStringPref(
                    hostActivity,
                    ConfigKey.COUNTRY_CODE.toString(),
                    data.getStringExtra("code")
                )
                countryCodeView?.text = data.getStringExtra("code")
            }
            12 -> {
                // -1 is Activity.RESULT_OK. The call log result is read for a number under
                // PHONE_NUMBER, which replaces the typed number.
                if (-1 == resultCode) {
                    phoneInput?.setText(data?.getStringExtra(ConfigKey.PHONE_NUMBER.name))
                }
            }
            quickReplyRequestCode -> {
                // Each extra is applied only if it is present, so a reply that carries only a
                // message leaves the typed number unchanged.
                if (-1 == resultCode) {
                    data?.getStringExtra(IntentExtra.PHONE_NUMBER.name)?.let {
                        phoneInput?.setText(it)
                    }
                    data?.getStringExtra(IntentExtra.MESSAGE.name)?.let {
                        messageInput?.setText(it)
                    }
                }
            }
            filePickRequestCode -> {
                if (-1 == resultCode) {
                    // The earlier selection is replaced, not merged. If the result has no URI
                    // list, selectedUris stays empty and the attachment list view is not
                    // refreshed.
                    selectedUris.clear()
                    data?.getParcelableArrayListExtra<Uri>(PrefKey.BULK_SENDING_FILE_ATTACHMENT.name)?.let { uris ->
                        selectedUris.addAll(uris)
                        val set = HashSet<String>()
                        // Each time files come back, an empty string set is written under
                        // SELECTED_FILES.
                        PreferenceUtils.saveStringSet(hostContext, ConfigKey.SELECTED_FILES.name, set)
                        refreshFileList()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is also stored in the field so that later methods can reach primaryList,
        // secondaryList and dateText.
        val binding = ScrollFormBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        // The form is cleared before the history reload and the rating check. super.onResume runs
        // last, after these steps.
        if (sendRequested) {
            resetInput()
            sendRequested = false
        }
        loadChats()
        if (messageSent) {
            // Offered at most once per send, because messageSent is reset right after. Whether a
            // dialog actually appears is decided by RatingManager's condition.
            RatingManager().showRatingDialogWithCondition(
                hostActivity,
                "Successfully message send!\n Please give us 5 🌟🌟🌟🌟🌟 "
            )
            messageSent = false
        }
        super.onResume()
    }

    /** Empties the form (number, message, attachments) after a send. */
    private fun resetInput() {
        phoneInput?.setText("")
        messageInput?.setText("")
        selectedUris.clear()
        refreshFileList()
    }

    /**
     * A new adapter over the same selectedUris list is set each time, so any change made to that
     * list becomes visible only after this call.
     */
    private fun refreshFileList() {
        val adapter =
            SelectedFilesAdapter(hostActivity, selectedUris, false)
        binding.secondaryList.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * Validates the number, builds the message body and starts a send. The parameter only picks
     * the package name written to history. Which app receives media is decided below from the
     * installed apps.
     */
    private fun sendDirectChat(selectingWhatsAppBusinessForThis: Boolean) {

        // The number is checked exactly as typed. It must be non-empty and at least five
        // characters long, so "1234" gets "Incorrect number" and nothing is sent or recorded.
        var isPhoneEmpty = TextUtils.isEmpty(phoneInput!!.text.toString())
        if (!isPhoneEmpty) {
            if (phoneInput!!.text.toString().length >= 5) {
                // trimIndent() turns the suffix into "\n" +
                // signature, so "Hi" with signature "Bob" becomes "Hi\nBob". A checked box with an
                // empty signature adds nothing.
                var messageBody = messageInput!!.text.toString() + (if (signatureCheckBox!!.isChecked) {
                    if (TextUtils.isEmpty(signature)) {
                        ""
                    } else {
                        "\n     \n     $signature\n     ".trimIndent()
                    }
                } else {
                    ""
                })
                // Text-only send. The number is the country code text joined to the raw input
                // without normalizing, so "+91" and "98765 43210" give "+9198765 43210".
                if (selectedUris.isEmpty()) {
                    WhatsAppUtils.openWhatsAppChat(
                        hostActivity,
                        countryCodeView?.getText().toString() + phoneInput?.getText(),
                        messageBody
                    )
                    RatingManager().saveKeyValue(hostActivity, "directChat", "true")
                } else {

                    var popMenu: PopupMenu = PopupMenu(hostActivity, sendOptionsButton)


                    // Media sends use normalized digits instead. For example, "+91" with
                    // "98765-43210" becomes "919876543210".
                    val number = normalizePhoneNumber(
                        phoneInput?.getText().toString(),
                        countryCodeView?.getText().toString()
                    )

                    // If both apps are installed, the user picks one in a bottom sheet; if only
                    // one is installed, it is used directly. If neither is installed, a toast is
                    // shown and the method returns before the history write and before messageSent
                    // is set.
                    if (AppContext.isWhatsAppInstalled() && AppContext.isWhatsAppBusinessInstalled()) {
                        showSendOptions(
                            number,
                            messageBody
                        )
                    } else if (AppContext.isWhatsAppInstalled()) {
                        AppUtils.sendMediaToWhatsApp(
                            hostContext,
                            selectedUris,
                            number,
                            messageBody,
                            false
                        )
                        RatingManager().saveKeyValue(hostActivity, "directChat", "true")
                    } else if (AppContext.isWhatsAppBusinessInstalled()) {
                        AppUtils.sendMediaToWhatsApp(
                            hostContext,
                            selectedUris,
                            number,
                            messageBody,
                            true
                        )
                        RatingManager().saveKeyValue(hostActivity, "directChat", "true")
                    } else {
                        WhatsAppUtils.showToast(hostActivity, "WhatsApp is not Installed")
                        return
                    }
                }
            } else {
                phoneInput?.setError("Incorrect number")
                return
            }
        } else {
            phoneInput?.setError("Phone number missing")
            return
        }

        // Reached only when the number passed validation and a send was started. messageSent
        // drives the rating prompt in the next onResume, and a history row is written for the send.
        messageSent = true
        val selectedPkg =
            if (selectingWhatsAppBusinessForThis) "com.whatsapp.w4b" else "com.whatsapp"


        val phoneNumber = phoneInput?.getText().toString();
        val countryCode = countryCodeView?.getText().toString();
        // The timestamp is in milliseconds at send time. It is stored together with the raw number
        // and the country code text, not the normalized form.
        val timestamp = Calendar.getInstance().timeInMillis;
        if (!TextUtils.isEmpty(phoneInput?.getText().toString())) {
            sendMessage(selectedPkg, phoneNumber, countryCode, timestamp)
        }


    }

    /**
     * Both options send the same number, body and current selectedUris, to the personal and the
     * business app respectively. The sheet is cancelable, so a tap outside closes it without
     * sending.
     */
    private fun showSendOptions(
        number: String,
        messageBody: String
    ) {
        val dialog = BottomSheetDialog(hostActivity)
        val dialogView=layoutInflater.inflate(LayoutIds.sendOptionsSheet, null)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialogView.findViewById<LinearLayout>(IdRes.whatsAppOption)?.setOnClickListener {
            sendViaPersonal(
                number,
                messageBody,
                it
            )
        }
        dialogView.findViewById<LinearLayout>(IdRes.businessOption)?.setOnClickListener {
            sendViaBusiness(
                number,
                messageBody,
                it
            )
        }
        dialog.show()

    }

    /**
     * Shares the attachments through the business app, which is the true flag. It then records the
     * directChat key that RatingManager reads.
     */
    private fun sendViaBusiness(
        number: String,
        messageBody: String,
        view: View
    ) {
        AppUtils.sendMediaToWhatsApp(
            hostContext,
            selectedUris,
            number,
            messageBody,
            true
        )
        RatingManager().saveKeyValue(hostActivity, "directChat", "true")
    }

    /**
     * Same flow as sendViaBusiness, but the false flag sends through the personal app.
     */
    private fun sendViaPersonal(
        number: String,
        messageBody: String,
        view: View
    ) {
        AppUtils.sendMediaToWhatsApp(
            hostContext,
            selectedUris,
            number,
            messageBody,
            false
        )
        RatingManager().saveKeyValue(hostActivity, "directChat", "true")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because every later use of hostActivity in the fragment depends on
        // it.
        setHostActivity(activity as Activity)
        floatingIcon = view.findViewById(ViewIds.floatingIcon)
        attachButton = view.findViewById(ViewIds.attachButton)
        tipsTitleText = view.findViewById(ViewIds.tipsTitle)
        tipsSubtitleText = view.findViewById(ViewIds.tipsSubtitle)
        messageInput = view.findViewById(ViewIds.messageInput)
        phoneInput = view.findViewById(ViewIds.phoneInput)
        countryCodeView = view.findViewById(ViewIds.countryCode)
        signatureIcon = view.findViewById(ViewIds.signatureIcon)
        sendLayout = view.findViewById(ViewIds.signatureLayout)
        signatureText = view.findViewById(ViewIds.signatureText)
        signatureCheckBox = view.findViewById(ViewIds.signatureCheckBox)
        callLogButton = view.findViewById(ViewIds.quickReplyButton)
        // The signature row is shown even when no signature is saved, so the user can always tap
        // it to add one.
        sendLayout!!.visibility = View.VISIBLE
        optionsLayout = view.findViewById(ViewIds.optionsLayout)
        // An empty default means no signature. Only a non-empty value shows the signature and
        // checks its box.
        signature = PrefsHelper.getStringPref(
            hostActivity,
            ConfigKey.ADD_SIGNATURE.toString(),
            ""
        )
        if (!TextUtils.isEmpty(signature)) {
            showSignature()
        }
        sendLayout!!.setOnClickListener { onSignatureClick(it) }
        attachButton?.setOnClickListener {
            pickFiles(it)
        }
        sendNextButton = view.findViewById(ViewIds.whatsAppRadio)
        freeSendCount = view.findViewById(ViewIds.businessRadio)
        hasExhaustedFreeLimit = view.findViewById(ViewIds.appRadioGroup)
        sendOptionsButton = view.findViewById(ViewIds.sendButton)
        sendOptionsButton?.setOnClickListener {
            onSendClick(it)
        }
        view.findViewById<View>(ViewIds.actionsLayout)?.setVisibility(View.VISIBLE)
        binding.dateText.setOnClickListener { openHistory(it) }
        // "+91" is shown until the user picks another code, which onActivityResult then saves.
        countryCodeView?.text = PrefsHelper.getStringPref(
            hostContext,
            ConfigKey.COUNTRY_CODE.toString(),
            "+91"
        )
        countryCodeView?.setOnClickListener { pickCountryCode(it) }
        view.findViewById<View>(ViewIds.callLogButton)?.setOnClickListener { openCallLog(it) }
        callLogButton!!.setOnClickListener { openQuickReplies(it) }
        // The listener is attached before check, so restoring the saved choice also writes the
        // same value back to preferences.
        hasExhaustedFreeLimit?.setOnCheckedChangeListener { group, checkedId ->
            onBusinessToggled(
                group,
                checkedId
            )
        }
        hasExhaustedFreeLimit?.check(
            if (PrefsHelper.getBooleanPref(
                    hostActivity,
                    ConfigKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
                    false
                )
            ) ViewIds.businessRadio else ViewIds.whatsAppRadio
        )
        floatingIcon?.setOnClickListener { openTutorial(it) }


        // A number passed in the host activity's intent fills the field. An absent or empty extra
        // leaves the field as it is.
        val phoneNumber =
            hostActivity.intent.getStringExtra(IntentExtra.PHONE_NUMBER.name)
        if (phoneNumber != null && phoneNumber.length > 0) {
            phoneInput?.setText(phoneNumber)
        }

    }

    private fun onBusinessToggled(group: RadioGroup, checkedId: Int) {
        // Stores whether the business radio is the checked one. onViewCreated reads the same key
        // to restore the choice.
        PrefsHelper.putBooleanPref(
            hostActivity,
            ConfigKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(),
            checkedId == ViewIds.businessRadio
        )
    }

    private fun onSendClick(view: View) {
        // freeSendCount is the business radio, so checking it selects the business app.
        // sendRequested follows messageSent, so the next onResume clears the form only after a send.
        sendDirectChat(freeSendCount!!.isChecked)
        sendRequested = messageSent
    }

    /**
     * Removes blanks and dashes, adds the country code where needed and
     * returns the number without any '+'.
     */
    private fun normalizePhoneNumber(input: String?, countryCode: String): String {
        // Trims the input, then removes spaces and dashes, so " 98765-43210 " becomes
        // "9876543210".
        var number = input?.trim { it <= ' ' }?.replace(Regex(" "), "")?.replace(Regex("  "), "")
            ?.replace(Regex("-"), "")
        var normalized: String

        // A number that already starts with the country code keeps it. With "+91", "+919876543210"
        // becomes "919876543210". With any other code the number is kept as typed, so "+4420123"
        // with "+44" gives "4420123".
        if (number != null && number.startsWith(countryCode)) {
            if ("+91" == countryCode) {
                normalized = number.replace("+", "")
                if (normalized.length > 10 && normalized.startsWith("0")) {
                    normalized = normalized.substring(1)
                }
                if (normalized.length == 10) {
                    normalized = "+91$normalized"
                }
            } else {
                normalized = number
            }
        } else {
            // Otherwise the country code is put in front, so "9876543210" with "+91" gives
            // "+919876543210", which the last step turns into "919876543210".
            normalized = countryCode + number
        }

        return normalized.replace("+", "")
    }

    private fun saveSignature(
        inputField: EditText,
        dialog: DialogInterface,
        which: Int
    ) {
        // Blank input leaves the stored signature unchanged. Non-empty text is saved to
        // preferences, kept in signature, and shown with the box checked.
        if (inputField.getText() != null && inputField.getText().toString().length > 0) {
            PrefsHelper.putStringPref(
                hostActivity,
                ConfigKey.ADD_SIGNATURE.toString(),
                inputField.getText().toString()
            )
            signature = inputField.getText().toString()
            showSignature()
        }
    }

    /**
     * Negative button of the signature dialog; does nothing.
     */
    private fun cancelSignatureDialog(dialog: DialogInterface, which: Int) {
    }

    private fun onSignatureClick(view: View) {
        showSignatureDialog()
    }

    private fun openTutorial(view: View) {
        // Opens the feature's web page in a Custom Tab. The toolbar color follows
        // AppContext.isDarkTheme.
        CustomTabsIntent.Builder()
            .apply {
                setToolbarColor(
                    ContextCompat.getColor(
                        hostActivity,
                        if (AppContext.isDarkTheme()) FeedbackColors.toolbarDark else FeedbackColors.toolbarLight
                    )
                )
            }
            .build()
            .launchUrl(
                hostActivity,
                Uri.parse("https://app.example/features/direct-chat-with-an-unsaved-number/")
            )
    }

    /**
     * Builds the signature editor in code: one EditText inside a LinearLayout, prefilled with the
     * current signature. Save passes the field to saveSignature, and Cancel goes to
     * cancelSignatureDialog.
     */
    protected fun showSignatureDialog() {
        val dialogBuilder = AlertDialog.Builder(hostActivity)

        // 1. Create the parent layout for the dialog
        val parentLayout = LinearLayout(hostActivity)

        // 2. Create and configure the EditText
        val editTextSignature = EditText(hostActivity).apply {
            // Padding from a dimension resource
            val padding = resources.getDimension(DimenIds.pageSpacing)
                .toInt()
            // The dimension is cut to whole pixels. The same value is used for the inner padding
            // here and for the outer margins below.
            setPadding(padding, padding, padding, padding)
            hint = resources.getString(StringIds.signatureHint)

            // Set layout parameters
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(padding, padding, padding, padding)
            }

            // Set text if signature is not empty
            signature.takeIf { it?.isNotEmpty() == true }?.let {
                setText(it)
            }
        }


        // 3. Add the views to the parent and configure the dialog
        parentLayout.addView(editTextSignature)
        // The message and button labels come from string resources. The dialog is shown as soon as
        // it is built.
        dialogBuilder
            .setView(parentLayout)
            .setMessage(getString(StringIds.addSignature))
            .setPositiveButton(
                StringIds.save,
                DialogInterface.OnClickListener { dialog, which ->
                    saveSignature(
                        editTextSignature, dialog, which
                    )
                })
            .setNegativeButton(
                StringIds.cancel,
                DialogInterface.OnClickListener { dialog, which ->
                    cancelSignatureDialog(
                        dialog, which
                    )
                })
            .show()
    }

    private fun openCallLog(view: View) {
        // Opens the call log viewer with request code 12. The hint toast appears only if the start
        // succeeded; if no app handles the intent, a not-found toast is shown instead.
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                type = CallLog.Calls.CONTENT_TYPE
            }
            startActivityForResult(intent, 12)
            WhatsAppUtils.showToast(hostActivity, getString(StringIds.callLogHint))
        } catch (e: ActivityNotFoundException) {
            WhatsAppUtils.showToast(hostActivity, getString(StringIds.callLogNotFound))
            e.printStackTrace()
        }
    }

    private fun openQuickReplies(view: View) {
        // Starts QuickReplyActivity with SELECT_QUICK_REPLY set to true. The chosen number and
        // message come back under quickReplyRequestCode.
        startActivityForResult(
            Intent(
                hostContext, QuickReplyActivity::class.java
            ).putExtra(IntentExtra.SELECT_QUICK_REPLY.name, true),
            quickReplyRequestCode
        )
    }

    /**
     * Only records the send in history; the message itself has already been handed to the
     * messaging app before this runs.
     */
    private fun sendMessage(selectedPkg: String, phoneNumber: String, countryCode: String, timestamp: Long) {
        // Store on the io scheduler, complete on the main thread
        Completable.fromAction {
            saveChat(selectedPkg, phoneNumber, countryCode, timestamp, this)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Nothing to do on completion
            }, { throwable ->
                // Errors are ignored
            }
            );
    }

    /**
     * Runs on an io thread from sendMessage. It reaches the database through the passed fragment,
     * which is this one, and opens it lazily on the first call.
     */
    private fun saveChat(selectedPkg: String, phoneNumber: String, countryCode: String, timestamp: Long, callingActivity: DirectChatFragment) {
        val directChat = DirectChat();
        directChat.packageName = selectedPkg
        directChat.phoneNumber = phoneNumber
        directChat.countryCode = countryCode
        directChat.timestamp = timestamp
        callingActivity.database.directChatDao().insert(directChat);
    }

    /**
     * Opens the full history screen. The dateText view in the binding triggers it.
     */
    private fun openHistory(view: View) {
        startActivity(
            Intent(
                hostActivity,
                DirectChatHistoryActivity::class.java
            )
        )
    }

    private fun pickFiles(view: View) {
        // The current selection is sent under the same key that the result uses. The returned list
        // then replaces selectedUris under filePickRequestCode.
        startActivityForResult(
            Intent(hostActivity, FileSelectionActivity::class.java).putParcelableArrayListExtra(
                PrefKey.BULK_SENDING_FILE_ATTACHMENT.name,
                selectedUris
            ),
            filePickRequestCode
        )
    }

    private fun pickCountryCode(view: View) {
        // Request code 1 pairs with the branch in onActivityResult that requires result code 100.
        startActivityForResult(Intent(hostContext, CountryCodeSelectionActivity::class.java), 1)
    }

    /**
     * Serves as the lazy initializer for database. Kotlin's default lazy calls invoke once and
     * caches the instance returned by GroupDatabase.getInstance with the context from
     * AppContext.getContext.
     */
    private object GroupDatabaseProvider : () -> GroupDatabase {
        override fun invoke(): GroupDatabase {
            return GroupDatabase.getInstance(AppContext.getContext())
        }
    }

}
