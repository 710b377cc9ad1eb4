/*
 * Lets the user add a new contact, or edit one passed in through the launching intent's extras,
 * with the number shown as a dial-code prefix and a local part in separate fields. When extras are
 * present, the stored number is split into those two parts, and the footer saves the contact as an
 * update. Otherwise the footer checks that both fields are filled and inserts a new ContactModel.
 * Tapping the prefix opens a country code picker whose result replaces it. saveContact writes on
 * an io thread, then returns the contact and position with RESULT_OK and closes.
 */
package com.zenteto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zenteto.db.GroupDatabase
import com.zenteto.model.ContactModel
import com.torletor.basetools.ui.activity.BaseActivity
import com.zenteto.constants.ScreenExtra as ConfigKey
import com.zenteto.constants.MessageExtra as IntentExtra
import app.ui.binding.InputFormBinding
import app.util2.AppUtils
import app.campaign.PrefsHelper
import app.campaign.UiHelper
import app.campaign.WhatsAppUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EditContactActivity : BaseActivity() {

    lateinit var binding: InputFormBinding
    private var contactModel: ContactModel? = null
    /**
     * List index read from the extras and sent back unchanged with the result; it stays 0 when
     * adding.
     */
    private var position: Int = 0
    /**
     * Fetched on first use, which happens inside saveContact's background action.
     */
    private val database: GroupDatabase by lazy {
        GroupDatabase.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val extras = intent.extras
        // An intent whose bundle is empty takes the add path, the same as one with no extras.
        if (extras != null && !extras.isEmpty) {
            supportActionBar?.setTitle("Edit Contact")
            position = extras.getInt("position")
            contactModel = extras.getParcelable("contactModel")
            val name = contactModel?.name
            // A stored number starting with "+" carries its country code in front: the longest dial
            // code of the bundled country list that it starts with, else its first 3 characters
            val codeLength = WhatsAppUtils.loadCountries()?.mapNotNull { it.countryDialCode }
                ?.filter { contactModel?.phoneNumber.toString().startsWith(it) }?.maxOfOrNull { it.length } ?: 3
            // A number without a leading "+" gets the saved country code preference as its prefix,
            // or "+91" if none is saved, and the whole number goes into the second field.
            binding.subtitleText.text = if (contactModel?.phoneNumber?.startsWith("+") == true) {
                contactModel?.phoneNumber.toString()
                    .substring(0, codeLength)
            } else PrefsHelper.getStringPref(
                this@EditContactActivity,
                ConfigKey.COUNTRY_CODE.name,
                "+91"
            )
            binding.nameInput.setText(name)
            // This splits at the same place as the subtitle above. For "+919876543210" the field
            // shows "9876543210", for "+14155550100" "4155550100".
            binding.emailInput.setText(if (contactModel?.phoneNumber?.startsWith("+") == true) contactModel?.phoneNumber.toString()
                .substring(codeLength) else contactModel?.phoneNumber.toString())
            binding.nameInput.requestFocus()
            UiHelper.showSoftKeyboard(binding.nameInput, context)
            // Unlike adding, editing saves without checking for empty fields.
            binding.footerCard.setOnClickListener { onEditClicked(it) }
        } else {
            supportActionBar?.setTitle("Add New Contact")
            binding.footerCard.setOnClickListener { onAddContactClicked(it) }
        }
        binding.subtitleText.setOnClickListener { onCountryCodeClicked(it) }
        binding.headerCard.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Joins the prefix and local part back together, so "+91" and "9876543210" give
     * "+919876543210", and writes both fields into the model received from the extras.
     */
    private fun onEditClicked(view: View?) {
        contactModel?.name = binding.nameInput.text.toString()
        contactModel?.phoneNumber =
            "${binding.subtitleText.text}${binding.emailInput.text}"
        saveContact(true)
    }

    private fun onAddContactClicked(view: View?) {
        // A fresh model is created on every tap, even when a check below returns early.
        contactModel = ContactModel()
        if (binding.nameInput.text.isNullOrEmpty()) {
            binding.nameInput.error = "Enter Name"
            return
        } else {
            contactModel?.name = binding.nameInput.text.toString()
        }
        if (binding.emailInput.text.isNullOrEmpty()) {
            binding.emailInput.error = "Enter Phone Number"
            return
        }
        contactModel?.phoneNumber =
            "${binding.subtitleText.text}${binding.emailInput.text}"
        saveContact(false)
    }

    private fun onCountryCodeClicked(view: View?) {
        val intent = Intent(this, CountryCodeSelectionActivity::class.java)
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1)
    }

    private fun onCancelClicked(view: View?) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && data != null) {
            // Only result code 100 applies the picked code; any other result leaves the prefix as
            // it was.
            if (resultCode == 100) {
                binding.subtitleText.setText(data.getStringExtra("code"))
            }
        }
    }

    /**
     * Updates when editing and inserts otherwise. If contactModel is null, the action does nothing
     * and still completes, so the success branch runs. Errors thrown by the DAO reach the error
     * callback rather than the catch below.
     */
    fun saveContact(isEdit: Boolean) {
        try {
            Completable.fromAction {
                contactModel?.let {
                    database.contactDao().run {
                        if (isEdit) {
                            this.update(it)
                        } else {
                            this.insert(it)
                        }
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread because of observeOn, so showing the toast and
                    // finishing here happen on the UI thread.
                    AppUtils.showToast(activity, "Saved Successfully!")
                    val intent = Intent()
                    intent.putExtra(IntentExtra.CONTACT.name, contactModel)
                    intent.putExtra(IntentExtra.POSITION.name, position)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }) {
                    // The screen stays open with its inputs intact, so the user can try again.
                    AppUtils.showToast(activity, "Failed to save! Try Again")
                }
        } catch (e: Exception) {
            AppUtils.showToast(activity, "Failed to save! Try Again")
        }
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow behaves like back.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
