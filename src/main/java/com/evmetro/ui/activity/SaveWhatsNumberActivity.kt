/*
 * Lets the current user view and change two phone numbers, each stored as "<country
 * code>-<number>" in the user fields wan and wabn. onCreate fills the fields from the current
 * user, points both country-code rows at one picker, and gives each save button its own field and
 * check. The picker's result returns through onActivityResult, which sets both code views
 * together.
 */
package com.evmetro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evmetro.R
import com.zenteto.CountryCodeSelectionActivity
import app.auth.AuthRepository
import com.torletor.basetools.ui.activity.BaseActivity

class SaveWhatsNumberActivity : BaseActivity() {

    /**
     * Created lazily on the first save tap; reading the current user goes through
     * AuthRepository.currentUser instead.
     */
    val authRepository: AuthRepository by lazy { AuthRepository() }
    val tag = "SaveWhatsNumberActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_whats_number)
        val backBtn = findViewById<ImageView>(R.id.whatsAppBack)!!
        backBtn.setOnClickListener { v: View? -> onBackPressed() }
        val user = AuthRepository.currentUser
        if (user != null) {
            // Numbers are stored as "<country code>-<number>"; only the number part is shown
            val wabNumber = user.wan
            // Keeps the text after the first "-", so "+44-12345" gives "12345". With no "-",
            // indexOf is -1 and the whole value is kept.
            wabNumber?.let { findViewById<EditText>(R.id.wab_edt_phone)!!.setText(it.substring(it.indexOf("-") + 1)) }
            val wabc = user.wabn
            wabc?.let { findViewById<EditText>(R.id.edt_phone)!!.setText(it.substring(it.indexOf("-") + 1)) }
            val countryCode = user.c_co
            // One stored code fills both code views, so both numbers start out with the same
            // prefix.
            countryCode?.let {
                findViewById<TextView>(R.id.country_code_text_view)!!.text = it
                findViewById<TextView>(R.id.wab_country_code_text_view)!!.text = it
            }
        }

        findViewById<LinearLayout>(R.id.wab_ll_country_code)!!.setOnClickListener {
            openCountryCodeSelection()
        }
        findViewById<LinearLayout>(R.id.ll_country_code)!!.setOnClickListener {
            openCountryCodeSelection()
        }

        findViewById<TextView>(R.id.saveWaNumberBtn)!!.setOnClickListener {
            val phoneNumber = findViewById<EditText>(R.id.wab_edt_phone)!!
            // Saves only when the field has at least 5 characters and the code with its text differs
            // from the stored wan value. Any other case puts the error on the field.
            if (!TextUtils.isEmpty(phoneNumber.text) && phoneNumber.text.toString().length >= 5 && AuthRepository.currentUser?.wan != "${findViewById<TextView>(R.id.wab_country_code_text_view)!!.text}-${phoneNumber.text}") {
                authRepository.updateUserField(
                    "wan",
                    "${findViewById<TextView>(R.id.wab_country_code_text_view)!!.text}-${phoneNumber.text}",
                    WabSaveCompletionListener(this)
                )
            } else {
                phoneNumber.error = "Incorrect number"
            }
        }

        findViewById<TextView>(R.id.saveNumberBtn)!!.setOnClickListener {
            val phoneNumber = findViewById<EditText>(R.id.edt_phone)!!
            // This is the same check as the wan button, but it uses edt_phone with
            // country_code_text_view and compares against the stored wabn.
            if (!TextUtils.isEmpty(phoneNumber.text) && phoneNumber.text.toString().length >= 5 && AuthRepository.currentUser?.wabn != "${findViewById<TextView>(R.id.country_code_text_view)!!.text}-${phoneNumber.text}") {
                authRepository.updateUserField(
                    "wabn",
                    "${findViewById<TextView>(R.id.country_code_text_view)!!.text}-${phoneNumber.text}",
                    SaveCompletionListener(this)
                )
            } else {
                phoneNumber.error = "Incorrect number"
            }
        }
    }

    fun openCountryCodeSelection() {
        val numberCountryCode = Intent(applicationContext, CountryCodeSelectionActivity::class.java)
        numberCountryCode.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 1 is what onActivityResult matches to accept the picked code.
        startActivityForResult(numberCountryCode, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 carries a pick in the "code" extra. Since both rows share request
        // code 1, the pick goes to both code views whichever row opened the picker.
        if (requestCode == 1 && resultCode == 100) {
            findViewById<TextView>(R.id.country_code_text_view)!!.text = data?.getStringExtra("code")
            findViewById<TextView>(R.id.wab_country_code_text_view)!!.text = data?.getStringExtra("code")
        } else {
            // Any other request or result code is only logged and leaves both code views as they
            // were.
            Log.d(tag, "onActivityResult WAN: $requestCode, $data")
        }
    }
}
