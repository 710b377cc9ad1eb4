/*
 * Lets the user pick a comma-separated text file of contacts, parses it on a background thread
 * into the list shown by ContactAdapter, and then turns the import button into a start action that
 * opens an instruction dialog. Control runs from the button to openFilePicker and
 * filePickerLauncher, which takes read permission and calls importContacts. importContacts reads
 * the file on the IO scheduler, posts setImportDoneState to the UI thread, and on completion hands
 * the parsed rows to updateContactList. isImportDone, set only by setImportDoneState, decides
 * which of the two actions the button performs next.
 */
package com.evmetro.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.zenteto.AccessibilityHelper
import com.zenteto.ContactAdapter
import com.zenteto.WhatsAppAccessibilityService
import com.zenteto.db.GroupDatabase
import com.zenteto.db.ImportedFile
import com.zenteto.db.SendMode
import com.zenteto.model.ContactModel
import com.zenteto.services.BulkAutoMessageService
import com.google.android.material.tabs.TabLayout
import com.torletor.basetools.ui.activity.PremiumActivity
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.feedback.AppContext
import app.ui.binding2.ActivityExtractBusinessBinding
import app.campaign.WhatsAppUtils
import app.util2.ProgressDialogUtils.dismissProgress
import app.util2.ProgressDialogUtils.showProgress
import app.util2.AppUtils.showToast
import java.io.BufferedReader
import java.io.InputStreamReader

class ExtractBusinessActivity : AppCompatActivity() {

    lateinit var binding: ActivityExtractBusinessBinding
    private var isImportDone = false
    private var tabLayout: TabLayout? = null
    private var isWhatsAppBusiness = false
    private val tag = "ExtractBusinessActivity"
    private  val contactList = ArrayList<ContactModel>()
    /**
     * The removal callback is left empty, so removals reported by the adapter do not change
     * contactList.
     */
    private val contactAdapter: ContactAdapter = ContactAdapter(this, object : ContactAdapter.OnRemoveSelectionListener {
        override fun onContactRemoved(position: Int, model: ContactModel) {}
    })
    private var importedFile = ImportedFile()
    private val groupDatabase by lazy {
        GroupDatabase.getInstance(this)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. A cancelled pick or a missing URI imports nothing. If
     * takePersistableUriPermission throws, for example because the picker did not offer a
     * persistable grant, a toast is shown and importContacts is not called.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val documentUri = result.data!!.data
                if (documentUri != null) {
                    try {
                        val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        contentResolver.takePersistableUriPermission(result.data!!.data!!, takeFlags)
                        documentUri.let { importContacts(it) }
                    } catch (e: Exception) {
                        showToast(this, "Something went wrong! Please try again")
                    }
                } else {
                    Log.w(tag, "File URI is null")
                }
            }
        } catch (e: Exception) {
            Log.d(tag, ": ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.setTitle("Check business number")
        actionBar?.setDisplayHomeAsUpEnabled(true)
        this.binding.importContactList.adapter = this.contactAdapter
        // Set click listener for the import contact button
        binding.importContactText.setOnClickListener {
            if (isImportDone) {
                showInstructionsDialog()
            } else {
                openFilePicker("text/*")
            }
        }
    }

    /**
     * The home arrow finishes the activity, and the event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish() // This will close the current activity
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Open file picker for selecting a CSV file
     */
    private fun openFilePicker(mimeType: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            type = mimeType
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * Import contacts from a CSV file
     */
    private fun importContacts(uri: Uri) {
        val importedContactList = ArrayList<ContactModel>()
        showProgress(this, "Importing Contacts...Please wait")
        Completable.fromAction {
            try {
                val inputStream = contentResolver.openInputStream(uri)
                val fileReader =
                    BufferedReader(InputStreamReader(inputStream))
                // use closes the reader and the stream it wraps, even when reading throws.
                val records = fileReader.use { it.readLines() }

                // Called with the raw lines, not the parsed contacts. A file with any lines at
                // all, even blank ones, switches the button to "Start Checking".
                setImportDoneState(records)
                for (line in records) {
                    val contactDetail = line.split(",")

                    if (contactDetail.size >= 0 && contactDetail[0].isNotEmpty()) {
                        try {
                            Log.d("ImportedContactActivity", "imported phoneNumber: " + contactDetail[0])
                            val phoneNumber = contactDetail[0].replace("", "", false)
                            // Columns are picked by how many the line splits into. "123,Ann,x"
                            // gives ContactModel("x", "123", "Ann"), "123,Ann" gives ("", "123",
                            // "Ann"), and "123" gives ("", "123", "").
                            val contactModel = when {
                                contactDetail.size > 2 -> ContactModel(contactDetail[2], contactDetail[0], contactDetail[1])
                                contactDetail.size > 1 -> ContactModel("", contactDetail[0], contactDetail[1])
                                else -> if (contactDetail.isNotEmpty()) ContactModel("", contactDetail[0], "") else null
                            }
                            // A row that throws while parsing is logged and skipped, so one bad
                            // line does not stop the rest of the import.
                            contactModel?.let { importedContactList.add(it) }
                        } catch (e: Exception) {
                            Log.e("ImportedContactActivity", "Error in parsing contact :" + e.message)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(tag, "Error in reading file: " + e.message)
                runOnUiThread { showToast(this, "Something went wrong! Please try again") }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {

            dismissProgress()
            updateContactList(importedContactList)
        }
    }

    /**
     * contactList is the list handed to the adapter, so it is cleared and refilled in place rather
     * than replaced. The dialog's start button reads this same list. Exceptions here are silently
     * swallowed.
     */
    private fun updateContactList(importedContactList: ArrayList<ContactModel>) {
        try {
            this.contactList.clear()
            this.contactList.addAll(importedContactList)
            contactAdapter.setContacts(this.contactList)
        }catch (ignored : Exception){}
    }

    /**
     * Runs on the UI thread because importContacts calls it from the IO scheduler. An empty file
     * shows the checkingCsvText hint and keeps the button importing. Any lines at all hide the
     * hint and make the next tap open the instruction dialog.
     */
    private fun setImportDoneState(records: List<String>) {
        runOnUiThread {
            if (records.isEmpty()) {
                this.binding.checkingCsvText.setVisibility(View.VISIBLE)
                isImportDone = false
                binding.importContactText.text = "Import contact"
            } else {
                binding.importContactText.text = "Start Checking"
                isImportDone = true
                this.binding.checkingCsvText.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Each call inflates a new dialog view and overwrites tabLayout with that view's tab layout.
     * The start button does all of its work only for premium users. Other users get a toast and
     * are sent to PremiumActivity. Both paths close the dialog.
     */
    fun showInstructionsDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val inflater =
            LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.extract_whatsapp_view, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()

        tabLayout = dialogView.findViewById<TabLayout>(R.id.tabLayout)!!
        val instructionTextView = dialogView.findViewById<TextView>(R.id.instructionDetailTextView)!!
        val closeButton = dialogView.findViewById<TextView>(R.id.closeButton)!!
        val videoThumbnail = dialogView.findViewById<ImageView>(R.id.topImage)!!
        val startButton = dialogView.findViewById<CardView>(R.id.startNowButton)!!
        val sendByRadioGroup = dialogView.findViewById<RadioGroup>(R.id.sendByRadioGroup)!!

        // Set initial content
        instructionTextView.text =  "Instructions to extract new numbers from Chats \n" +
                "1. Click on Start\n" +
                "2. It will open WhatsApp \n" +
                "3. Scroll from top to bottom and come back \n" +
                "4. Come back here and you will see all the numbers\n" +
                "5. Save the imported numbers."
        videoThumbnail.setImageResource(R.drawable.extract_chats)

        videoThumbnail.setOnClickListener { view: View ->
            val youtubeIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=42vDwsrHBP8")
            )
            // When no app can handle the link, the tap does nothing.
            try {
                this.startActivity(youtubeIntent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }

        // These flags are set as soon as the dialog opens, before and whether or not Start is
        // pressed.
        WhatsAppAccessibilityService.setEnabled(true)
        WhatsAppAccessibilityService.setSending(false)


        startButton.setOnClickListener { view: View? ->
            if (AppContext.isPremium()) {
                // sendMode is set to AUTO on the current campaign, if there is one. The check
                // below falls back to AUTO when there is no campaign, so the condition comes down
                // to whether the accessibility service is enabled.
                BulkAutoMessageService.getCampaign()?.sendMode = SendMode.AUTO.name
                isWhatsAppBusiness =
                    sendByRadioGroup.checkedRadioButtonId == R.id.whatsappBusinessRadioButton

                // The per-contact WhatsApp links are opened only while
                // WhatsAppAccessibilityService is not enabled. When it is enabled, this branch
                // opens nothing.
                if (!AccessibilityHelper().isServiceEnabled(
                        this,
                        WhatsAppAccessibilityService::class.java
                    ) && (BulkAutoMessageService.getCampaign()?.sendMode ?: SendMode.AUTO.name).equals(
                        SendMode.AUTO.name
                    )
                ) {
                    for (contactModel in this.contactList) {
                        if (!contactModel.phoneNumber.isNullOrEmpty()) {
                            // The number is inserted into the URL without encoding, so a number
                            // like "+911234" is placed as typed. Each contact with a non-empty
                            // number starts its own VIEW activity, with FLAG_ACTIVITY_NEW_TASK
                            // set.
                            val jsonObject = String.format(
                                "https://api.whatsapp.com/send?phone=%s&text=%s",
                                contactModel.phoneNumber,
                                "Hi"
                            )
                            this.startActivity(
                                Intent("android.intent.action.VIEW", Uri.parse(jsonObject)).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }
                    }
                }
            } else {
                WhatsAppUtils.showToast(this,"Please upgrade to Premium to extract New numbers")
                this.startActivity(
                    Intent(
                        this,
                        PremiumActivity::class.java
                    )
                )
            }
            alertDialog.dismiss()
        }

        closeButton.setOnClickListener { view: View ->
            alertDialog.dismiss()
        }

        alertDialog.show()

    }
}
