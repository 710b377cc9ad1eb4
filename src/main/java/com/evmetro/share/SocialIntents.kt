/*
 * Opens Facebook, Instagram, Twitter or WhatsApp from an activity. The profile methods use
 * getPackageInfo to check whether the app's package is installed. They build an app-specific deep
 * link when it is, fall back to a web URL when the lookup throws, and then call startActivity
 * outside any catch. openWhatsApp instead starts the app's launch intent or shows a toast.
 */
package com.evmetro.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util2.AppUtils

object SocialIntents {
    fun openFacebookPage(activity: Activity, username: String) {
        var intent: Intent
        try {
            // Throws NameNotFoundException when the Facebook app is absent, and the catch then
            // uses the web page URL for username.
            activity.packageManager.getPackageInfo("com.facebook.katana", 0)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"))
        } catch (e: Exception) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/$username"))
        }
        activity.startActivity(intent)
    }

    fun openInstagramProfile(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            val info = activity.packageManager.getPackageInfo("com.instagram.android", 0)
            if (info != null) {
                var trimmedUrl = url
                if (trimmedUrl.endsWith("/")) {
                    trimmedUrl = trimmedUrl.substring(0, trimmedUrl.length - 1)
                }
                val username = trimmedUrl.substring(trimmedUrl.lastIndexOf("/") + 1)
                intent.data = Uri.parse("http://instagram.com/_u/$username")
                intent.setPackage("com.instagram.android")
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        activity.startActivity(intent)
    }

    fun openTwitterProfile(activity: Activity, username: String) {
        var intent: Intent
        try {
            activity.packageManager.getPackageInfo("com.twitter.android", 0)
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$username"))
        } catch (e: ActivityNotFoundException) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/$username"))
        } catch (e: Exception) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/$username"))
        }
        activity.startActivity(intent)
    }

    fun openWhatsApp(mActivity: Activity) {
        val pm = mActivity.packageManager
        // Returns null when the package is not installed or has no launchable activity; that case
        // and a failed start both show the same toast.
        val intent = pm.getLaunchIntentForPackage("com.whatsapp")
        try {
            if (intent != null) {
                mActivity.startActivity(intent)
            } else {
                AppUtils.showToast(mActivity, "WhatsApp not found")
            }
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(mActivity, "WhatsApp not found")
        }
    }
}
