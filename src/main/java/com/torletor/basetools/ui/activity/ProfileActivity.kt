/*
 * Shows the user's business profile: name and phone come from preferences, and a business type
 * label comes from the cached user or, failing that, from a stored preference. The values 1, 5 and
 * 50 map to Individual, Small and Medium, and anything else reads as Large. The edit button opens
 * the profile editor; back and the toolbar's up arrow both finish the activity.
 */
package com.torletor.basetools.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.torletor.basetools.R
import com.torletor.basetools.analytics.Analytics
import analytics.AnalyticsEvent
import app.auth.AuthRepository
import com.torletor.basetools.profile.SetProfileActivity
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.utils.PreferenceHelper

class ProfileActivity : BaseActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like back and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back simply finishes this activity.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail_for_chatting)
        Analytics.trackEvent(
            eventName = AnalyticsEvent.BusinessProfileOpen.name,
        )
        setSupportActionBar(findViewById<Toolbar>(R.id.profileToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
        val user = AuthRepository.currentUser
        findViewById<TextView>(R.id.edit)!!.setOnClickListener {
            Analytics.logEvent(activity, AnalyticsEvent.ClickBusinessProfileEditBtn.name, null)
            // Opens the editor with request code 3003 and shared-element transitions for three
            // views, using the names bTv, businessType and view; this screen finishes right away,
            // so it is not kept behind the editor.
            startActivityForResult(
                Intent(application, SetProfileActivity::class.java),
                3003, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, Pair.create<View, String>(
                        findViewById<TextView>(R.id.textView3)!!,
                        "bTv"
                    ),
                    Pair.create<View, String>(findViewById<TextView>(R.id.businessNameTv)!!, "businessType"),
                    Pair.create<View, String>(findViewById<TextView>(R.id.profileTv)!!, "view")
                ).toBundle()
            )
            finish()
        }
        findViewById<TextView>(R.id.businessNameTv)!!.text =
            PreferenceHelper.getString(activity, SettingKey.PROFILE_BUSINESS_NAME.name, "")
        findViewById<TextView>(R.id.businessPhone)!!.text =
            PreferenceHelper.getString(activity, SettingKey.PROFILE_BUSINESS_PHONE.name, "")

        findViewById<TextView>(R.id.businessTypeTv)!!.text =
            if (AuthRepository.currentUser?.b_profile?.size != null) {
                when (AuthRepository.currentUser?.b_profile?.size) {
                    1 -> {
                        "Individual Business"
                    }

                    5 -> {
                        "Small Business"
                    }

                    50 -> {
                        "Medium Business"
                    }

                    else -> {
                        "Large Business"
                    }
                }
            } else {
                val businessType: String
                businessType = try {
                    // The type may be stored as a string or an int: when the string read throws
                    // ClassCastException, the int is read and turned into text, e.g. 50 becomes
                    // "50". Any further error gives an empty string.
                    PreferenceHelper.getString(
                        this,
                        SettingKey.PROFILE_BUSINESS_TYPE.name, ""
                    )
                } catch (e: ClassCastException) {
                    try {
                        PreferenceHelper.getInt(
                            this,
                            SettingKey.PROFILE_BUSINESS_TYPE.name, 0
                        ).toString()
                    } catch (e: Exception) {
                        ""
                    }
                }

                // An empty or unknown value, including the int default 0, falls through to Large
                // Business.
                when (businessType) {
                    "1" -> "Individual Business"
                    "5" -> "Small Business"
                    "50" -> "Medium Business"
                    else -> "Large Business"
                }
            }
    }
}
