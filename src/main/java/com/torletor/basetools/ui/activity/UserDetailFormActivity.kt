/*
 * Collects a name, country code, phone number and email before a chat starts. It checks the first
 * three fields in that order and shows an error on the first one that fails. Once all three pass,
 * it copies the values into the Freshchat user and saves them in Preferences under the SettingKey
 * names. It then closes the screen and starts the chat.
 */
package com.torletor.basetools.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.torletor.basetools.BaseTools
import com.torletor.basetools.R
import com.torletor.basetools.settings.SettingKey as Keys
import com.torletor.basetools.util.Preferences

class UserDetailFormActivity : BaseActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail_for_chatting)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyDefaultStatusBar()
        }
        // Closing through the icon leaves the Freshchat user and the saved preferences unchanged.
        findViewById<ImageView>(R.id.closeImageView)!!.setOnClickListener(View.OnClickListener { finish() })
        findViewById<CardView>(R.id.continueView)!!.setOnClickListener(View.OnClickListener {
            // The checks stop at the first failing field, so each tap shows only one error; a name
            // needs at least 3 characters, so "Al" fails and "Ana" passes.
            if ((findViewById<EditText>(R.id.nameEditText)!!.text.toString()
                    .isNullOrEmpty() || findViewById<EditText>(R.id.nameEditText)!!.text.toString().length < 3)
            ) {
                findViewById<EditText>(R.id.nameEditText)!!.error = "Invalid Name"
                return@OnClickListener
            } else if ((findViewById<EditText>(R.id.countryCodeEditText)!!.text.toString()
                    .isNullOrEmpty() || findViewById<EditText>(R.id.countryCodeEditText)!!.text.toString().length < 2)
            ) {
                // A country code needs at least 2 characters: "+1" passes and "1" fails.
                findViewById<EditText>(R.id.countryCodeEditText)!!.error =
                    "Invalid Country Code"
                return@OnClickListener
            } else if ((findViewById<EditText>(R.id.phoneNumberEditText)!!.text.toString()
                    .isNullOrEmpty() || findViewById<EditText>(R.id.phoneNumberEditText)!!.text.toString().length < 7)
            ) {
                // Only the length is checked, so any 7 characters pass, digits or not.
                findViewById<EditText>(R.id.phoneNumberEditText)!!.error =
                    "Invalid phone number"
                return@OnClickListener
            } else {
                // The user object is read from Freshchat and filled in, and the changes are handed
                // back through setUser below.
                val freshchatUser: FreshchatUser =
                    Freshchat.getInstance(getApplicationContext()).getUser()

                // Populate the user object
                freshchatUser.setFirstName(findViewById<EditText>(R.id.nameEditText)!!.text.toString())
                // The whole name field becomes the first name, and the last name is set to an
                // empty string.
                freshchatUser.setLastName("")
                // The email is never validated, so an empty string can be sent here and saved
                // below.
                freshchatUser.setEmail(findViewById<EditText>(R.id.emailNumberEditText)!!.text.toString())
                freshchatUser.setPhone(
                    findViewById<EditText>(R.id.countryCodeEditText)!!.text.toString(),
                    findViewById<EditText>(R.id.phoneNumberEditText)!!.text.toString()
                )
                Freshchat.getInstance(getApplicationContext()).setUser(freshchatUser)
                // Each value is stored under its SettingKey enum constant name, for example the
                // key string "USER_NAME".
                Preferences.saveStringData(
                    mActivity, Keys.USER_NAME.name,
                    findViewById<EditText>(R.id.nameEditText)!!.text.toString()
                )
                Preferences.saveStringData(
                    mActivity, Keys.USER_EMAIL.name,
                    findViewById<EditText>(R.id.emailNumberEditText)!!.text.toString()
                )
                Preferences.saveStringData(
                    mActivity, Keys.USER_PHONE.name,
                    findViewById<EditText>(R.id.phoneNumberEditText)!!.text.toString()
                )
                Preferences.saveStringData(
                    mActivity, Keys.USER_COUNTRY_CODE.name,
                    findViewById<EditText>(R.id.countryCodeEditText)!!.text.toString()
                )
                // The screen is closed before the chat is started.
                finish()
                BaseTools.startFreshChat()
            }
        })
    }
}
