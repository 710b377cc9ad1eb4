/*
 * Lets the user pick a text document and keeps read access to it. The file is parsed as CSV on an
 * IO thread, and each row is appended as a ContactModel built from its name, number and msg
 * columns. The rows go into the contacts list, which the main thread then shows. The contacts list
 * is the shared state: it can be seeded from the listData extra, CSV imports add to it, and the
 * send button hands it back to the caller as csvMsgData. The sequence is picker result, then
 * importContacts, then importCsvContacts in the background, then showContactList once that work
 * completes.
 */
package com.zenteto

import databinding.ImportCsvBinding
import adapter.ContactListAdapter
import app.util2.AppUtils as ToastUtils
import utils.ViewUtils
import app.util2.FileUtils.copyUriToTempFile as getFile
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zenteto.model.ContactModel
import com.opencsv.CSVReaderBuilder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

class ImportCsvWithMsg : AppCompatActivity() {
    /**
     * CSV imports append to this list, so picking a second file adds its rows after the first and
     * keeps any duplicates.
     */
    private val contacts = ArrayList<ContactModel>()
    private var contactAdapter: ContactListAdapter? = null
    lateinit var binding: ImportCsvBinding

    /**
     * This is registered as a property initializer because the Activity Result API requires
     * registration before the activity is started.
     */
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFilePickResult(result)
        }

    private fun handleFilePickResult(result: ActivityResult) {

        // A cancelled picker normally returns no data Intent. That case lands in the else branch
        // and changes nothing.
        if (result.data != null) {
            // The send button appears as soon as a file comes back, before parsing finishes and
            // even if parsing later fails.
            binding.sendButton.visibility = View.VISIBLE
            try {
                // Persisting read access keeps the URI readable after this activity goes away. A
                // SecurityException here is caught below and shown as a toast.
                contentResolver.takePersistableUriPermission(
                    (result.data?.data)!!,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                result.data?.data?.let {
                    // The temp copy is only logged. The contacts are read from the original URI.
                    val filePath = getFile(this@ImportCsvWithMsg, it)
                    Log.d(
                        "ImportedContactActivity", "onActivityResultContact: ${filePath.absolutePath}"
                    )
                    importContacts(it)
                }
            } catch (e: Exception) {
                Log.d("ImportedContactActivity", "onActivityResultException: ${e.message}")
                ToastUtils.showCustomToast(
                    this@ImportCsvWithMsg, "Something went wrong!", "Please try again"
                )
            }
        } else {
            Log.w("ImportedContactActivity", "File URI is null")
        }

    }

    private fun onPickFileClick(view: View) {
        openFilePicker("text/*")
    }

    /**
     * Returns the whole contacts list to the caller under csvMsgData, including any rows passed in
     * through listData.
     */
    private fun sendResultAndFinish(view: View) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("csvMsgData", contacts)  // Passing data
        })
        finish()  // Close this activity
    }


    /**
     * ACTION_OPEN_DOCUMENT is what lets takePersistableUriPermission succeed in the result
     * handler. The type narrows the picker to text documents such as CSV.
     */
    private fun openFilePicker(type: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            setType(type)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * Turns each data row into a map keyed by the lowercased header. For example, a header
     * Name,Number,Msg and a row A,123,Hi give {name=A, number=123, msg=Hi}. Only IOException is
     * caught here, so an empty file makes allData[0] throw, and that reaches the catch in
     * importCsvContacts instead.
     */
    private fun parseCsv(context: Context, uri: Uri): List<Map<String, String>> {
        val dataList = mutableListOf<Map<String, String>>()
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val csvReader = CSVReaderBuilder(reader).build()
            val allData = csvReader.use { it.readAll() }

            val headers = allData[0]  // First row as headers

            // Map each line to a key-value pair, excluding the header row
            for (i in 1 until allData.size) {
                val line = allData[i]
                val rowData = mutableMapOf<String, String>()
                // Keys come from the header row, so each row is read only as far as the header's
                // column count.
                for (j in headers.indices) {
                    rowData[headers[j].lowercase(Locale.ROOT)] = line[j]  // Key-value pair with lowercase keys
                }
                dataList.add(rowData)
            }

            // Close the inputStream and reader
            inputStream?.close()
            reader.close()
            csvReader.close()
        } catch (e: IOException) {
            Log.e("ReadCSV", "Error reading CSV file", e)
        }
        return dataList
    }

    /**
     * The progress bar shown here is hidden by showContactList. That runs on the main thread only
     * after parsing on the IO thread completes.
     */
    private fun importContacts(uri: Uri) {
        ViewUtils.showProgressBarStatic(this@ImportCsvWithMsg, "Importing Contacts...Please wait")
        Completable.fromAction { importCsvContacts(uri) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                showContactList()
            }
    }

    /**
     * Runs on an IO thread and adds to contacts, which the main thread reads only after
     * completion. Columns are matched by name, with number going into jabberId. A file without a
     * msg column gives contacts whose msg is null.
     */
    private fun importCsvContacts(uri: Uri) {
        try {
            val csvData = parseCsv(this, uri)
            if (csvData.isNotEmpty()) {
                for (contact in csvData) {
                    contacts.add(
                        ContactModel(
                            name = contact["name"],
                            jabberId = contact["number"],
                            msg = contact["msg"]
                        )
                    )
                }
            }
            Log.d("TAG", "readContactsfromCsvFile: $csvData")
        } catch (e: Exception) {
            Log.d("TAG", "readContactsfromCsvFileException: ${e.message}")
            // Toasts must be shown from the main thread, so this background worker posts the error
            // there.
            runOnUiThread {
                ToastUtils.showCustomToast(
                    this@ImportCsvWithMsg, "Something went wrong!", "Please try again"
                )
            }
        }


    }

    private fun showContactList() {
        ViewUtils.hideProgressBarStatic()
        // The title shows the count even when it is zero. The list replaces the empty text only
        // once there is at least one contact.
        supportActionBar?.title = "Selected contact: ${contacts.size}"
        Log.d("TAG", "readContactsfromUiThreadCsvFile: $contacts")
        if (contacts.isNotEmpty()) {
            contactAdapter = ContactListAdapter(contacts)
            binding.contactList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
            binding.contactList.adapter = contactAdapter
            contactAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImportCsvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Import Csv"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.pickFileButton.setOnClickListener {
            onPickFileClick(it)
        }

        // Contacts passed in by the caller replace anything already in the list and are shown at
        // once, so a later CSV import appends to them.
        if (intent.hasExtra("listData")) {
            contacts.clear()
            intent.getParcelableArrayListExtra<ContactModel>("listData")?.let {
                for (item in it) {
                    contacts.add(item)
                }
            }
            if (contacts.isNotEmpty()) {
                contactAdapter = ContactListAdapter(contacts)
                binding.contactList.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
                binding.contactList.adapter = contactAdapter
                contactAdapter?.notifyDataSetChanged()
            }
        }

        binding.sendButton.setOnClickListener {
            sendResultAndFinish(it)
        }
    }

    /**
     * Up closes without calling setResult, so the caller receives RESULT_CANCELED and no data.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
