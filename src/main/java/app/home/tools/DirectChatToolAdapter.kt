/*
 * Renders a direct-chat tool card inside a RecyclerView list and a bottom-sheet dialog that uses
 * the same layout, where the user enters a phone number and opens a chat with it. createViewHolder
 * inflates the card, and bindViewHolder fills it from the tool item's extras: a country code and a
 * list of past chats. Tapping the card's phone field calls showDialog. That method builds a single
 * BottomSheetDialog the first time, reuses it afterwards, and rebinds it through bindDialog on
 * each call. Both send buttons lead to sendMessage, which checks the number, hands it to
 * ShareHelper and stores the chat in the database on an IO thread. countryCode is written by
 * bindViewHolder and showDialog and read by bindDialog, while uiMode is set by each view holder's
 * init and read by styleCountryCode and showDialog.
 */
package app.home.tools

import android.annotation.SuppressLint
import com.zenteto.DirectChatActivity
import android.app.Activity
import com.evmetro.home.holders.ExpandSheetRunnable
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.constants.MessageExtra as IntentExtra
import app.analytics.AnalyticsEvent
import app.campaign.RatingManager
import app.feedback.AppContext
import app.home.HomeFragment as PersonalHomeFragment
import app.share.ShareHelper
import app.ui.binding2.DirectChatBinding
import app.util2.DialogHelper
import app.util2.PreferenceUtils
import com.zenteto.CountryCodeSelectionActivity
import com.zenteto.DirectChatHistoryActivity
import com.zenteto.db.DirectChat
import com.zenteto.db.GroupDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem
import com.torletor.basetools.settings.SettingKey as PrefKey
import analytics.AnalyticsLogger
import com.evmetro.constant.PreferenceKey
import promo.ui.ItemDelegate
import delegates.RecentNumberAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.WeakHashMap
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("ClickableViewAccessibility")
class DirectChatToolAdapter(private val activity: Activity) : ItemDelegate {
    private var enabled: Boolean = false

    /**
     * Null means bindDialog falls back to the saved preference. It is overwritten on every bind
     * from the item's "code" extra, even with null, and by a non-null showDialog argument.
     */
    private var countryCode: String? = null
    /**
     * One list shared by every RecentNumberAdapter created in bindViewHolder. It is cleared and
     * refilled in place, so notifyDataSetChanged on the current adapter shows the new contents.
     */
    private var recentPhoneNumbers: ArrayList<String> = ArrayList()
    private var sent: Boolean = false
    private var currentHolder: DirectChatViewHolder? = null
    /**
     * Holds only the night bits of the configuration's uiMode. It stays 0 until the first view
     * holder is built, so a dialog shown before that uses the light colours.
     */
    private var uiMode: Int = 0
    /**
     * Created lazily by the first showDialog call and kept for later calls. dialogBinding is
     * assigned in the same block, so any code that reads dialogBinding before the first showDialog
     * throws UninitializedPropertyAccessException.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private val database: GroupDatabase by lazy { GroupDatabase.getInstance(AppContext.get()) }
    internal lateinit var dialogBinding: DirectChatBinding
    /**
     * Maps each phone field to the watcher last attached to it, so rebinding swaps the watcher
     * instead of stacking a second one. Weak keys let a discarded field be garbage-collected.
     */
    private val phoneWatchers = WeakHashMap<EditText, TextWatcher>()
    /**
     * A single Animation instance, loaded on first use and started on both buttons in every
     * bindDialog call.
     */
    private val zoomAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.zoom_0_100)
    }

    private var appName = "WhatsApp"


    /**
     * The card reuses the dialog's layout and, through bindDialog in init, gets the same watcher
     * and button handlers as the dialog.
     */
    inner class DirectChatViewHolder(val binding: DirectChatBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * The !! makes construction fail with a NullPointerException if the inflated layout lacks
         * this id.
         */
        val countryPhoneCode: TextView = itemView.findViewById<TextView>(R.id.country_phone_code)!!
        private val phoneNumberField: EditText = itemView.findViewById<EditText>(R.id.ed_phone_number)!!
        private val bannerView: View = itemView.findViewById<View>(R.id.direct_chat_banner)!!

        init {
            uiMode = activity.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Together with setFocusable(false) below, this stops the user from typing into the
            // card, so a tap reaches onPhoneFieldClick and opens the dialog instead.
            phoneNumberField.setLongClickable(false)

            bindDialog(binding)

            styleCountryCode(binding.countryPhoneCode)
            phoneNumberField.setFocusable(false)
            phoneNumberField.setOnClickListener { view: View -> onPhoneFieldClick(view) }
            binding.lastContact.setOnClickListener { view: View -> openChatHistory(view) }

            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                binding.directChatBanner.setBackgroundResource(R.drawable.bulk_new_dark_bg)
            } else {
                binding.directChatBanner.setBackgroundResource(R.drawable.bulk_new_bg)
            }

            // The lookup order is the saved COUNTRY_CODE, then DEFAULT_COUNTRY_CODE, then "+91".
            // This replaces whatever bindDialog wrote above, and bindViewHolder later replaces it
            // again with the item's extra.
            countryPhoneCode.setText(
                PreferenceUtils.getString(
                    activity,
                    PreferenceKey.COUNTRY_CODE.toString(),
                    PreferenceUtils.getString(
                        activity, PrefKey.DEFAULT_COUNTRY_CODE.name, "+91"
                    )
                )
            )

            itemView.setOnClickListener { view: View -> onItemClick(view) }
        }

        private fun onPhoneFieldClick(view: View) {
            showDialog(activity)
        }

        private fun openChatHistory(view: View) {
            val intent = Intent(activity, DirectChatHistoryActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Passes the card field's current text to DirectChatActivity with request code 1, which is
         * the same code the country-code picker uses.
         */
        private fun onItemClick(view: View) {
            AnalyticsLogger.logEvent(
                activity,
                AnalyticsEvent.DirectChatTools.name,
                null
            )
            activity.startActivityForResult(
                Intent(activity, DirectChatActivity::class.java)
                    .putExtra(
                        IntentExtra.PHONE_NUMBER.name,
                        phoneNumberField.getText().toString()
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                1
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DirectChatViewHolder(
            DirectChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * If the item has no extras or no "code" key, countryCode becomes null and the card's code
     * view is set to empty text.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, tools: List<ToolItem>, i: Int) {

        val holder = viewHolder as DirectChatViewHolder
        val bundle = tools[i].extras
        countryCode = bundle?.getString("code")

        holder.countryPhoneCode.setText(countryCode)
        currentHolder = holder
        // A new adapter is created on each bind, but it wraps the same recentPhoneNumbers list.
        holder.binding.directChatRecyclerView.adapter =
            RecentNumberAdapter(activity, recentPhoneNumbers)

        var data = tools[i].extras
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = data?.get("history") as? ArrayList<DirectChat>
        if (list != null && !list.isEmpty()) {
            Log.d("TAG", "getFirstTenContact list1: " + list.size)
            holder.binding.directChatHistoryNotFind.setVisibility(View.GONE)
            holder.binding.directChatHistoryNotFind.setText("")
            // For example, a history of three chats clears the old entries and leaves exactly
            // those three numbers, in list order, before the refresh.
            recentPhoneNumbers.clear()
            for (directChat in list) {
                recentPhoneNumbers.add(directChat.phoneNumber.toString())
            }
            holder.binding.directChatRecyclerView.adapter?.notifyDataSetChanged()
            holder.binding.lastContact.setVisibility(View.VISIBLE)
        } else {
            // Reached when the history is null or empty. recentPhoneNumbers is not cleared here.
            if (list != null) {
                Log.d("TAG", "getFirstTenContact list2: " + list.size)
            }
            holder.binding.directChatHistoryNotFind.setVisibility(View.VISIBLE)
            holder.binding.directChatHistoryNotFind.setText("Enter any number to chat on WhatsApp. Try with your number.")
            holder.binding.lastContact.setVisibility(View.GONE)
        }
    }

    /**
     * Called both from the view holder's init with the card binding and from showDialog with the
     * dialog binding. It sets the code text, click handlers, watcher and animations.
     */
    fun bindDialog(binding: DirectChatBinding) {

        // Use the existing countryCode or fall back to the saved preference
        if (countryCode == null) {
            Log.d("TAG", "allCondition countryCode: " + countryCode)
            binding.countryPhoneCode.text = PreferenceUtils.getString(
                activity,
                PreferenceKey.COUNTRY_CODE.toString(),
                PreferenceUtils.getString(
                    activity, PrefKey.DEFAULT_COUNTRY_CODE.name, "+91"
                )

            )
        } else {
            Log.d("TAG", "allCondition countryCode1: " + countryCode)
            binding.countryPhoneCode.text = countryCode
        }

        binding.countryPhoneCode.setOnClickListener { view: View ->
            onChangeCountryCodeClick(
                view
            )
        }
        binding.lastContact.setOnClickListener { view: View -> onHistoryClick(view) }
        // bindDialog runs on every showDialog call, so the watcher added earlier to the same
        // field is removed before the new one is added. It sets the state from the text length.
        val phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                activity.runOnUiThread(Runnable {
                    // Example: typing the first digit gives length 1, so the button loses its
                    // background, shows the logo, gets 0 padding and reveals wbButton and the
                    // label. Clearing the field restores the grey circle, the send icon, 6dp
                    // padding and the hidden views.
                    binding.wtButton.setBackgroundResource(if (editable.length > 0) 0 else R.drawable.grey_circle)
                    binding.wtButton.setImageResource(if (editable.length > 0) R.drawable.whatsapp_logo else R.drawable.input_send)
                    val dpToPx = if (editable.length > 0) 0 else DialogHelper.helper.dpToPx(6)
                    binding.wtButton.setPadding(dpToPx, dpToPx, dpToPx, dpToPx)
                    binding.wbButton.setVisibility(if (editable.length > 0) View.VISIBLE else View.GONE)
                    binding.sendByTextView.setVisibility(if (editable.length > 0) View.VISIBLE else View.GONE)
                })
            }
        }
        phoneWatchers.put(binding.edPhoneNumber, phoneWatcher)?.let {
            binding.edPhoneNumber.removeTextChangedListener(it)
        }
        binding.edPhoneNumber.addTextChangedListener(phoneWatcher)
        binding.wtButton.setOnClickListener { view: View -> onSendClick(binding, view) }
        binding.wbButton.setOnClickListener { view: View -> onOpenChatClick(binding, view) }

        // Both views run the same Animation object.
        binding.wtButton.startAnimation(zoomAnimation)
        binding.wbButton.startAnimation(zoomAnimation)
    }

    @SuppressLint("SetTextI18n")
    fun showDialog(context: Context, countryCode: String? = null) {
        if (countryCode != null) {
            this.countryCode = countryCode
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(context, R.style.DialogStyle)
            dialogBinding = DirectChatBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog?.setContentView(dialogBinding.root)
        }
        bindDialog(dialogBinding)

        // checks current if dark or light mode
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            dialogBinding.contentLayout.setBackgroundColor(
                context.resources.getColor(R.color.darkTheme)
            )
        } else {
            dialogBinding.contentLayout.setBackgroundColor(
                (context.resources.getColor(R.color.white))
            )
        }

        // The dialog does not show the chat history
        dialogBinding.historyLayout.setVisibility(View.GONE)

        styleCountryCode(dialogBinding.countryPhoneCode)

        dialogBinding.countryPhoneCode.setOnClickListener { view: View -> onCountryCodeClick(view) }
        dialogBinding.root.setOnClickListener { view: View -> onDialogRootClick(view) }
        bottomSheetDialog?.setOnShowListener { di: DialogInterface -> onDialogShow(di) }
        bottomSheetDialog?.setOnDismissListener { di: DialogInterface ->
            onDialogDismiss(context, di)
        }
        // Unlike the card's field, this field is focusable, so the dialog can take input and raise
        // the keyboard.
        dialogBinding.edPhoneNumber.setFocusable(true)
        dialogBinding.edPhoneNumber.requestFocus()

        bottomSheetDialog?.show()

    }

    // Method to refresh the dialog if it's already open
    fun refreshDialog(countryCode: String?) {
        // When the dialog is closed, nothing happens and the passed code is not stored.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            showDialog(activity, countryCode)
        }
    }


    fun styleCountryCode(textView: TextView){
        // Only night mode changes the colour. In light mode the layout's own text colour is left
        // as is.
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            textView.setTextColor(Color.WHITE)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Logs the analytics event, then opens the country picker with request code 1.
     */
    private fun onChangeCountryCodeClick(v: View?) {
        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.ChangeHomeDirectChatCountryCode.name,
            null
        )
        activity.startActivityForResult(
            Intent(
                activity, CountryCodeSelectionActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            1
        )
    }

    private fun onHistoryClick(v: View?) {
        val intent = Intent(activity, DirectChatHistoryActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onSendClick(binding: DirectChatBinding, v: View?) {
        sendMessage(binding, false)
    }

    private fun onOpenChatClick(binding: DirectChatBinding, v: View?) {
        sendMessage(binding, true)
    }

    /**
     * startsChat is true when wbButton is pressed and false for wtButton, and the value is passed
     * straight to ShareHelper.
     */
    private fun sendMessage(binding: DirectChatBinding, startsChat: Boolean) {
        if (!TextUtils.isEmpty(binding.edPhoneNumber.getText().toString())) {
            // Example: "1234" has fewer than 5 characters and gets the incorrect-number error,
            // while "12345" goes on to send.
            if (binding.edPhoneNumber.getText().toString().length < 5) {
                binding.edPhoneNumber.error = activity.getString(R.string.incorret_number)
            } else {
                AnalyticsLogger.logEvent(activity, AnalyticsEvent.DirectChatHomeSendClicked.name, null)
                RatingManager().countUsage("DirectChatCount", "0")
                if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing()) {
                    bottomSheetDialog!!.dismiss()
                }

                // The number is the code text and the raw field text joined as they are. For
                // example, "+1" and "5551234" become "+15551234", and no spaces or dashes are
                // removed.
                val number = StringBuilder(
                    binding.countryPhoneCode.getText().toString() + binding.edPhoneNumber.getText()
                )
                Log.d("TAG", "btnClickFunctionProcess phone: $number")

                ShareHelper.shareToWhatsAppNumber(
                    activity,
                    number.toString(),
                    "",
                    startsChat
                )
                // The stored package name depends on this preference. It is saved with the chat
                // record and does not change the ShareHelper call above.
                val isBusinessPreferred = PreferenceUtils.getBoolean(
                    activity,
                    ConfigKey.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), false
                )
                val whatsAppPackageName =
                    if (isBusinessPreferred) "com.whatsapp.w4b" else "com.whatsapp"
                val phoneNumber = binding.edPhoneNumber.getText().toString()
                val countryCode = binding.countryPhoneCode.getText().toString()
                val timestamp = Calendar.getInstance().timeInMillis

                if (!TextUtils.isEmpty(binding.edPhoneNumber.getText().toString())) {
                    saveRecentChat(
                        whatsAppPackageName, phoneNumber, countryCode, timestamp
                    )
                }

                // Records that direct chat has been used, alongside the usage count set before the
                // send.
                RatingManager().saveKeyValue(activity, "directChat", "true")

                sent = true
            }
            // Runs for any non-empty input, including numbers rejected as too short.
            PersonalHomeFragment.setDirectChatUsed(true)
        } else {
            binding.edPhoneNumber.error = activity.getString(R.string.phone_numbers_missing)
        }
    }


    /**
     * Does the same as onChangeCountryCodeClick and is attached to the dialog's code view in
     * showDialog.
     */
    private fun onCountryCodeClick(v: View?) {
        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.ChangeHomeDirectChatCountryCode.name,
            null
        )
        activity.startActivityForResult(
            Intent(
                activity, CountryCodeSelectionActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            1
        )
    }

    /**
     * Opens DirectChatActivity with the number typed in the dialog, using request code 1.
     */
    private fun onDialogRootClick(v: View?) {
        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.DirectChatTools.name,
            null
        )
        activity.startActivityForResult(
            Intent(activity, DirectChatActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(
                    IntentExtra.PHONE_NUMBER.name,
                    dialogBinding.edPhoneNumber.getText().toString()
                )
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            1
        )
    }

    private fun onDialogShow(dialog: DialogInterface?) {
        // A delay of 0 still queues the runnable on the main looper, so it runs after the show
        // call and the current layout pass have returned.
        dialogBinding.root.postDelayed(ExpandSheetRunnable(this), 0)
    }

    private fun onDialogDismiss(context: Context, dialog: DialogInterface?) {


        // Needed because showDialog requests focus on this field, which can leave the keyboard
        // open after the sheet closes.
        DialogHelper.helper.hideKeyboard(dialogBinding.edPhoneNumber, context)

    }


    private fun saveRecentChat(
        packageName: String,
        phoneNumber: String,
        countryCode: String,
        timestamp: Long
    ) {
        // The insert runs on the IO scheduler and the callbacks run on the main thread. A failed
        // insert reaches the empty error lambda, so nothing else happens.
        Completable.fromAction { insertChat(packageName, phoneNumber, countryCode, timestamp) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onChatSaved() }, { })
    }

    private fun insertChat(
        packageName: String,
        phoneNumber: String,
        countryCode: String,
        timestamp: Long
    ) {
        // Builds the DirectChat record from the values captured in sendMessage. The DAO call runs
        // on the IO thread chosen in saveRecentChat.
        val chat = DirectChat().apply {
            this.packageName = packageName
            this.phoneNumber = phoneNumber
            this.countryCode = countryCode
            this.timestamp = timestamp
        }
        database.directChatDao().insert(chat)
    }

    private fun onChatSaved() {
    }
}
