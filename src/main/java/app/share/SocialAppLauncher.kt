/*
 * Opens social network profiles or apps from an activity, using PackageManager lookups to test
 * whether each app's package is present. For Facebook and Twitter, a found package selects an
 * app-side URI and a missing one a web URL. For Instagram, the intent gets a /_u/ link and a
 * target package only when the package is found. WhatsApp is opened through its launcher intent,
 * and Telegram always gets a telegram.me link. Each start runs inside a try, so a missing handler
 * only shows a toast through ShareHelper.
 */
package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import app.util2.PreferenceUtils
import com.torletor.basetools.settings.SettingKey as PrefKey

object SocialAppLauncher {
    fun openFacebookProfile(activity: Activity, username: String) {
        val intent: Intent = try {
            activity.packageManager
                .getPackageInfo("com.facebook.katana", 0)
            val facebookId =
                PreferenceUtils.getString(activity, PrefKey.Facebook.name, "")
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(facebookId)
            )

        } catch (e: Exception) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/$username")
            )
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            ShareHelper.showToast(activity, "Facebook not found")
        }
    }

    fun openInstagramProfile(activity: Activity, url: String) {
        val likeIng = Intent(Intent.ACTION_VIEW)
        try {

            val packageInfo = activity.packageManager
                .getPackageInfo("com.instagram.android", 0)
            if (packageInfo != null) {
                var link = url
                //if it contains "/" at end, then remove it
                if (link.endsWith("/")) {
                    link = link.substring(0, link.length - 1)
                }
                //get last name of link
                val name = link.substring(link.lastIndexOf("/") + 1)

                // setPackage limits resolution to the Instagram app, so the link opens there
                // instead of in a browser.
                likeIng.data = Uri.parse("http://instagram.com/_u/$name")
                likeIng.setPackage("com.instagram.android")
            }

        } catch (e: PackageManager.NameNotFoundException) {
        }
        try {
            activity.startActivity(likeIng)
        } catch (e: Exception) {//activity not found
            ShareHelper.showToast(activity, "Instagram not found")
        }
    }

    /**
     * Starts twitter's app from side, if not installed, opens in browser
     *
     * @param Username screen name of the twitter account
     */
    fun openTwitterProfile(activity: Activity, Username: String) {
        var intent: Intent
        // getPackageInfo reports a missing app with NameNotFoundException, so the general
        // Exception branch is the one that picks the web URL.
        try {
            activity.packageManager
                .getPackageInfo("com.twitter.android", 0)
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("twitter://user?screen_name=$Username")
            )
        } catch (e: ActivityNotFoundException) {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/#!/$Username")
            )
        } catch (e: Exception) {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/#!/$Username")
            )
        }

        try {
            activity.startActivity(intent)
        } catch (e: Exception) {//activity not found
            ShareHelper.showToast(activity, "Twitter not found")
        }
    }

    /**
     * Starts whatsapp's app from side, if not installed, shows toast
     */
    fun openWhatsApp(mActivity: Activity) {

        // getLaunchIntentForPackage returns null when WhatsApp is not installed or has no launcher
        // activity. That case leads to the same toast as a failed start.
        val pm: PackageManager = mActivity.packageManager;
        val whatsApp = pm.getLaunchIntentForPackage("com.whatsapp")
        try {
            if (whatsApp != null) {
                mActivity.startActivity(whatsApp)
            } else {
                ShareHelper.showToast(mActivity, "WhatsApp not found")
            }
        } catch (e: ActivityNotFoundException) {
            ShareHelper.showToast(mActivity, "WhatsApp not found")
        }
    }

    /**
     * Opens the Telegram profile of username (the Telegram app or the browser takes the link).
     */
    fun openTelegramProfile(activity: Activity, username: String) {
        // There is no package check: the telegram.me link goes to whichever handler resolves it,
        // and a failed start shows a toast.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/$username")))
        } catch (e: Exception) {
            ShareHelper.showToast(activity, "Telegram not found")
        }
    }
}
