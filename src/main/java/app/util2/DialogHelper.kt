/*
 * Static helpers for an Android app, grouped in a companion object: small dialogs, window styling,
 * image loading, date formatting and device feedback. The expiry dialog reads a stored next-show
 * time, and its remind-later button writes a time one day ahead, so the two together limit how
 * often it appears. The premium-request dialog builds one support message and hands it to its
 * email and messaging buttons, whose handlers dismiss the dialog after acting. Link buttons go
 * through openUrl. The image helpers and dpToPx take resources from the app-wide AppContext rather
 * than from a caller's context.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import app.auth.AuthRepository
import com.torletor.basetools.settings.SettingKey as PrefKey
import app.feedback.AppContext
import app.feedback.DialogCallback
import app.feedback.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.TimeZone

open class DialogHelper {
    companion object helper {

        /**
         * Fully qualified class name, so the premium screen is started by name through
         * Intent.setClassName without a compile-time reference to its class.
         */
        private const val PREMIUM_ACTIVITY = "com.torletor.basetools.ui.activity.PremiumActivity"

        fun vibrate(context: Context) {
            // Any failure, such as a null service failing the cast, is swallowed; 40 is the
            // vibration length in milliseconds.
            try {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(40);
            } catch (e: Exception) {
            }
        }

        fun playOrStopSound(context: Context, id: Int) {


            // MediaPlayer.create prepares a player for the raw resource id on each call, and any
            // exception, including a null result from create, is ignored.
            try {
                val player: MediaPlayer = MediaPlayer.create(context, id);
                if (player.isPlaying) {
                    player.stop()
                    player.release()
                } else {
                    player.start()
                }
            } catch (e: Exception) {
            }
        }

        fun setTransparentStatusBar(activity: Activity) {
            val window: Window = activity.window
            val value = TypedValue()

            // The translucent flag is cleared and system-bar drawing is enabled because
            // window.statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // and FLAG_TRANSLUCENT_STATUS cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


            // Masks uiMode down to its night bits so the comparison below ignores the other mode
            // fields.
            val nightModeFlags: Int =
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            // Resolves the theme's windowBackground, following references, and uses value.data as
            // the status bar colour so the bar matches the window background; if the attribute
            // does not resolve, only the flags above change.
            if (activity.theme.resolveAttribute(android.R.attr.windowBackground, value, true)) {
                val resolved = value.data
                Log.d("TAG", "onCreate: $resolved")
                window.statusBarColor = resolved

                // Outside night mode the light-status-bar flag gives the status bar dark icons for
                // a light background; the assignment replaces any other systemUiVisibility flags.
                if (nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }


        }

        fun showCallbackDialog(context: Context, callback: DialogCallback?) {
            val dialog: Dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Wrap-content size and a transparent window background, so only the layout's own
            // shape shows.
            dialog.window?.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back press and outside taps do nothing, so the dialog closes only through its OK
            // view.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_callback)
            // The !! throws if the layout has no tv_ok.
            val okButton = dialog.findViewById<TextView>(R.id.tv_ok)!!
            okButton.setOnClickListener {
                onCallbackClick(callback, dialog, it)
            }
            dialog.show()
        }

        /** The offline dialog: the same one-button dialog, its button runs the callback (retry). */
        fun showNoInternetDialog(context: Context, callback: DialogCallback?) {
            showCallbackDialog(context, callback)
        }

        /**
         * Runs the callback, when one is given, before dismissing, so the callback still sees the
         * dialog showing.
         */
        private fun onCallbackClick(callback: DialogCallback?, dialog: Dialog, view: View) {
            if (callback != null) callback.onAction()
            dialog.dismiss()
        }

        fun showExpiredDialog(context: Activity) {
            // The stored value is the earliest time, in epoch milliseconds, at which the dialog
            // may show again; the default of 0 lets it show on the first eligible call.
            val showExpired = PreferenceUtils.getLong(context, PreferenceUtils.AppPrefKey.IsShowExpiredDialog.name, 0)
            // Nothing shows unless expiry is enabled app-wide and the stored time has passed;
            // after remind later at time T, calls before T + 86,400,000 ms do nothing.
            if(AppContext.isExpiryEnabled)
                if (showExpired < System.currentTimeMillis()) {
                    val builder =
                        androidx.appcompat.app.AlertDialog.Builder(context)
                    val inflater = context.layoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog_expired, null)
                    builder.setView(dialogView)
                    val goPremium = dialogView.findViewById<Button>(R.id.btn_go_premium)
                    val tvSubDesc = dialogView.findViewById<TextView>(R.id.tv_sub_desc)
                    val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
                    val closeTv = dialogView.findViewById<TextView>(R.id.tv_close)
                    val showLaterTv = dialogView.findViewById<TextView>(R.id.tv_show_later)

                    val chkRemind = dialogView.findViewById<android.widget.CheckBox>(R.id.chk_remind)

                    val dialog = builder.create()

                    showLaterTv!!.setOnClickListener {
                        onRemindLaterClick(context, dialog, it)
                    }

                    // The dialog closes only through close, remind later or go premium, each of
                    // which dismisses it.
                    dialog.setCancelable(false)

                    closeTv?.setOnClickListener {
                        onCloseClick(
                            dialog,
                            it
                        )
                    }
                    goPremium?.setOnClickListener {
                        onGoPremiumClick(
                            dialog, context, it
                        )
                    }

                    // Showing on a finishing or destroyed activity would fail with a bad window
                    // token, so the dialog is skipped in that case.
                    if (!context.isFinishing && !context.isDestroyed) dialog.show()
                }
        }


        @JvmStatic
        fun showPlanExpiredDialog(context: Activity) {
            // Same dialog as showExpiredDialog, exposed as a static method for Java callers.
            showExpiredDialog(context)
        }

        /** BaseActivity calls this from onCreate; the dialogs need nothing prepared beforehand. */
        @JvmStatic
        fun initialize(activity: Activity) {
        }

        private fun onCloseClick(dialog: androidx.appcompat.app.AlertDialog, view: View) {
            dialog.dismiss()
        }

        private fun onRemindLaterClick(
            context: Activity,
            dialog: androidx.appcompat.app.AlertDialog,
            view: View
        ) {
            // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day; it is computed in Int, which it fits,
            // then widened before the addition.
            val remindTime =
                System.currentTimeMillis() + (1000 * 60 * 60 * 24).toLong()
            PreferenceUtils.setLong(context, PreferenceUtils.AppPrefKey.IsShowExpiredDialog.name, remindTime)
            dialog.dismiss()
        }

        private fun onGoPremiumClick(
            dialog: androidx.appcompat.app.AlertDialog,
            context: Activity,
            v: View?
        ) {
            dialog.dismiss()
            // setClassName resolves the name in the calling activity's package; startActivity
            // throws ActivityNotFoundException if no such activity is declared.
            val i = Intent().setClassName(context, PREMIUM_ACTIVITY)
            context.startActivity(i)
        }


        /**
         * Sends the prepared support message through AppUtils, then dismisses the dialog.
         */
        private fun onSupportEmailClick(message: String, mActivity: Activity, dialog: AlertDialog, view: View) {
            AppUtils.sendWhatsAppMessage(message, mActivity)
            dialog.dismiss()
        }



        @JvmStatic
        fun dpToPx(dp: Int): Int {
            val resources = AppContext.getContext().resources
            return Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                    resources.displayMetrics
                )
            )
        }

        fun setTintColor(context: Context, color: Int, textView: TextView) {
            // Looks up the colour resource and applies it as the tint of the text view's compound
            // drawables; a bad resource id throws, the exception is swallowed and the tint stays
            // unchanged.
            try {
                val colorStateList: ColorStateList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            color
                        )
                    )
                TextViewCompat.setCompoundDrawableTintList(textView,colorStateList)
            } catch (e: Exception) {
            }
        }

        fun openUrl(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets a non-activity context start the viewer; if no app handles the URI,
            // startActivity throws ActivityNotFoundException to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * The input pattern matches java.util.Date.toString() text and is read as UTC. A null date
         * gives an empty string.
         */
        fun formatDate(date: String?): String {
            // Only the input is read as UTC; the output formatter keeps the device's default zone,
            // so the printed time comes out in local time.
            val timeZone = TimeZone.getTimeZone("UTC")
            val inputFormat: DateFormat =
                SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
            val outputFormat: Format =
                SimpleDateFormat("dd-MMM-yyyy HH:mm aa")

            inputFormat.timeZone = timeZone

            // Both formatters use the default locale, so day and month names must match it; text
            // that does not parse throws ParseException to the caller.
            val parsed = if (date != null) inputFormat.parse(date) else null
            return if (parsed != null) outputFormat.format(parsed) else ""
        }

        fun loadImage(uri: Uri?, image: ImageView?) {

            if (image != null) {
                // DiskCacheStrategy.NONE writes nothing to Glide's disk cache, so a later load
                // fetches the source again; a null ImageView skips the load.
                Glide.with(AppContext.getContext()).load(uri)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                    )
                    .into(image)
            }
        }

        fun loadImageUrl(imageUrl: String?, image: ImageView?) {
            if (image != null) {
                Glide.with(AppContext.getContext()).load(imageUrl)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                    )
                    .into(image)
            }
        }

        @JvmStatic
        fun loadGif(url: String?, image: ImageView?) {
            if (image != null) {
                // asGif makes Glide decode the source as an animated GIF; a null ImageView skips
                // the load.
                Glide.with(AppContext.getContext()).asGif().load(url).into(image)
            }
        }

        /** A purchase date stored as Date.toString() text, shown as formatDate shows it. */
        fun formatPurchaseDate(date: String?): String = formatDate(date)

        @JvmStatic
        fun hideKeyboard(view: View, context: Context) {
            // Hides any soft keyboard attached to the view's window; flag 0 asks for no special
            // hide behaviour.
            val imm = context.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }


        /**************************************** GO PREMIUM REQUEST  *********************************/

        fun showPremiumRequestDialog(
            mActivity: Activity,
            msg: String? = null,
            title: String? = null,
            multiAccountIssues: String? = null
        ) {
            // The view is inflated with no parent and set on the AlertDialog after create(), so
            // the dialog shows this layout in place of a stock one.
            val mDialogView: View = LayoutInflater.from(mActivity).inflate(R.layout.go_premium, null)
            val alertDialogBuilder = AlertDialog.Builder(
                mActivity
            ).create()
            alertDialogBuilder.setView(mDialogView)


            // A null title or message falls back to built-in HTML text; flag 0 is HtmlCompat's
            // legacy parsing mode.
            if (title != null)
                mDialogView.findViewById<TextView>(R.id.tv_message)!!
                    .setText(HtmlCompat.fromHtml(title, 0))
            else
                mDialogView.findViewById<TextView>(R.id.tv_message)!!
                    .setText(
                        HtmlCompat.fromHtml(
                            "Request for Premium",
                            0
                        )
                    )
            if (msg != null)
                mDialogView.findViewById<TextView>(R.id.tv_desc)!!
                    .setText(HtmlCompat.fromHtml(msg, 0))
            else
                mDialogView.findViewById<TextView>(R.id.tv_desc)!!.setText(
                    HtmlCompat.fromHtml(
                        "Please note: We will take your request on the following conditions:<br><br" +
                                ">1. You have bought a new phone and don't want to use your existing premium on an older phone.<br>" +
                                "2. You will lose premium access on previously registered devices. <br>" +
                                "3. We will allow changes only once.",
                        0
                    )
                )
            // With no multiAccountIssues text, a support request is built from the signed-in
            // user's email, ANDROID_ID and the app version name; with no signed-in user the email
            // field holds the text null.
            var deviceIssue = multiAccountIssues

            if (multiAccountIssues == null)
                deviceIssue = "Hi Example Team:  \n\n\n" +
                        "=====\n" +
                        "I am requesting to enable premium access on my current device\n" +
                        "======\n\n" +
                        "==issue name==\n" +
                        "DeviceListFull\n" +
                        "\n\n" +
                        "==User Email==\n" +
                        "${AuthRepository.currentUser?.email}" +
                        "\n\n\n" +
                        "==New Device Id==\n" +
                        "${getDeviceId()}" +
                        "\n\n + " + "${AppUtils.getAppVersionName(mActivity)}"

            // The support, messaging and email buttons send or open help and then dismiss the
            // dialog, while the blog, FAQ and video links leave it open.
            mDialogView.findViewById<ImageView>(R.id.supEmail)!!.setOnClickListener {
                onSupportEmailClick(
                    deviceIssue!!,
                    mActivity, alertDialogBuilder, it
                )
            }
            mDialogView.findViewById<TextView>(R.id.tv_blog)!!
                .setOnClickListener { onBlogClick(mActivity, it) }
            mDialogView.findViewById<TextView>(R.id.tv_faq)!!
                .setOnClickListener { onFaqClick(mActivity, it) }
            mDialogView.findViewById<TextView>(R.id.tv_youtube)!!.setOnClickListener {
                onYoutubeClick(
                    mActivity, it
                )
            }
            mDialogView.findViewById<ImageView>(R.id.supTelegram)!!
                .setOnClickListener { onTelegramHelpClick(mActivity, alertDialogBuilder, it) }
            mDialogView.findViewById<ImageView>(R.id.mail)!!.setOnClickListener {
                onEmailHelpClick(
                    mActivity, deviceIssue!!, alertDialogBuilder, it
                )
            }
            // Skips showing when the activity is finishing or this dialog is already up.
            if (!mActivity.isFinishing && !alertDialogBuilder.isShowing) alertDialogBuilder.show()
        }

        /** The help / device-request dialog under the name its callers use. */
        @JvmOverloads
        fun showDialog(mActivity: Activity, title: String? = null, msg: String? = null, info: String? = null) {
            // Arguments are reordered for showPremiumRequestDialog, so title, msg and info become
            // its title, msg and multiAccountIssues.
            showPremiumRequestDialog(mActivity, msg, title, info)
        }

        private fun getDeviceId(): String {
            // ANDROID_ID is the per-device identifier placed in the support request as the new
            // device id.
            return Settings.Secure.getString(
                AppContext.getContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        private fun onBlogClick(mActivity: Activity, view: View) {
            DialogHelper.openUrl(mActivity, "https://example-app.example/blog/")
        }

        private fun onFaqClick(mActivity: Activity, view: View) {
            DialogHelper.openUrl(mActivity, "https://example-app.example/faq")
        }

        private fun onYoutubeClick(mActivity: Activity, view: View) {
            DialogHelper.openUrl(mActivity, "https://www.youtube.com/c/ExampleChannel")
        }

        private fun onTelegramHelpClick(mActivity: Activity, dialog: AlertDialog, view: View) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The handle comes from the TelegramHelp preference, with a built-in default, and
                // is appended to the Telegram web base.
                intent.data = Uri.parse(
                    "http://telegram.me/" + PreferenceUtils.getString(
                        mActivity,
                        PrefKey.TelegramHelp.name,
                        "@example_support"
                    )
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mActivity.startActivity(intent)
            } catch (ignored: java.lang.Exception) {
            }
            dialog.dismiss()
        }

        private fun onEmailHelpClick(
            mActivity: Activity,
            issueLogs: String,
            dialog: AlertDialog,
            view: View
        ) {
            // Sends the composed issue text as the mail body under a fixed subject, then dismisses
            // the dialog.
            AppUtils.sendSupportEmail(
                mActivity,
                "Need Help with Example Support",
                issueLogs
            )
            dialog.dismiss()
        }
    }


}
