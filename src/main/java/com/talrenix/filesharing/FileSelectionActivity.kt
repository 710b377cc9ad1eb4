/*
 * Lets the user pick files by media type through the system document picker, lists them, and then
 * either returns the chosen URIs to the caller or uploads them and stores a sharing record in
 * Firebase Realtime Database. Each picked URI goes from onActivityResult through addFile into two
 * parallel lists: the adapter shows one, and its removal callback trims the other at the same
 * index. validateAndUpload checks network, login and premium state before starting
 * MyUploadService. The service's local broadcast is heard only between onStart and onStop and
 * leads to onUploadResultIntent, which sorts the download URLs and calls saveSharing, whose
 * success ends the activity.
 */
package com.talrenix.filesharing

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.torletor.basetools.AppState
import com.torletor.basetools.settings.SettingKey as IntentKey
import com.torletor.basetools.settings.SettingKey
import com.torletor.basetools.login.LoginActivity
import com.torletor.basetools.ui.activity.BaseActivity
import com.torletor.basetools.ui.activity.PremiumActivity
import app.files.AttachedFilesAdapter
import app.files.MediaType
import app.util2.AppUtils
import com.torletor.basetools.utils.PreferenceHelper
import app.util2.ProgressDialogUtils as ProgressHelper
import com.talrenix.filesharing.model.FileSharingHistory
import com.talrenix.filesharing.model.FileSharingUtils
import com.talrenix.filesharing.model.TalreNixSharing
import com.talrenix.filesharing.storage.MyDownloadService
import com.talrenix.filesharing.storage.MyUploadService
import java.net.URISyntaxException
import java.util.Locale

class FileSelectionActivity : BaseActivity() {

    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var database: DatabaseReference

    /**
     * Saved to and restored from instance state under KEY_FILE_URI; onActivityResult declares its
     * own local fileUri, so picks there do not change this field.
     */
    private var fileUri: Uri? = null

    private var progress = 0.0

    private lateinit var filesAdapter: AttachedFilesAdapter
    /**
     * selectedUris is what gets returned or uploaded, and attachedFiles backs the adapter. Both
     * lists receive the same adds, so index i in one names the same file as index i in the other,
     * and the removal observer in onCreate relies on that.
     */
    private val selectedUris = ArrayList<Uri>()
    private val attachedFiles = ArrayList<Uri>()

    /**
     * Read from the IS_DELETE_ALLOWED extra with a default of true; when false it is passed to the
     * adapter, and onCreate hides the picking section.
     */
    private var deleteAllowed = true

    // Receives the upload and download results of the storage services
    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Appends to both lists, refreshes the count text and the empty-state card, then scrolls to
     * the new last item; for example, with two files already present the new one sits at index 2,
     * which is size - 1.
     */
    private fun addFile(filePath: String, fileUri: Uri) {
        selectedUris.add(fileUri)
        attachedFiles.add(fileUri)
        updateSelectedCount()
        val noFilesCardView = findViewById<CardView>(R.id.noFilesAppearingCardView)!!
        if (attachedFiles.size > 0) {
            noFilesCardView.visibility = View.GONE
        } else {
            noFilesCardView.visibility = View.VISIBLE
        }
        filesAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.filesRecyclerView)!!.scrollToPosition(selectedUris.size - 1)
    }

    /**
     * The caller gets selectedUris with IS_SENDING_FILE_DIRECTLY set to true, whereas the result
     * from saveSharing sets it to false, so the caller can tell the two paths apart.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putParcelableArrayListExtra(IntentKey.BULK_SENDING_FILE_ATTACHMENT.name, selectedUris)
        intent.putExtra(SettingKey.IS_SENDING_FILE_DIRECTLY.name, true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * When the launching intent carries a selectionType extra, the picker opens at once; the cast
     * requires that extra to be a MediaType.
     */
    private fun handleIncomingSelectionType() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("selectionType")) {
                val selectionType = bundle.get("selectionType") as MediaType
                pickFilesOfType(selectionType)
            }
        }
    }

    private fun resetProgress() {
        findViewById<TextView>(R.id.caption)!!.text = ""
        findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }

    /**
     * The !! makes a missing extra_download_url throw. Each URL goes to the first list whose
     * substring it contains, checked in the order image, video, pdf, audio. A URL containing both
     * "/image" and "/video" lands in images, one matching none is dropped, and
     * ".../video/clip.mp4" lands in videos. Both upload_completed and upload_error broadcasts
     * reach this method.
     */
    private fun onUploadResultIntent(intent: Intent) {
        val downloadUrls = intent.getParcelableArrayListExtra<Uri>("extra_download_url")!!
        val userId = PreferenceHelper.getString(mActivity, SettingKey.USER_ID.name, "")
        // This is the only place the lateinit fileSharingId is set; it must happen before
        // saveSharing reads it.
        fileSharingId = FileSharingUtils.generateSharingId(userId)

        var timeStamp = System.currentTimeMillis()
        var imageUris = arrayListOf<String>()
        var videoUris = arrayListOf<String>()
        var pdfUris = arrayListOf<String>()
        var audioUris = arrayListOf<String>()
        downloadUrls.forEach {
            Log.d(TAG, "onUploadResultIntent: $it")
            if (it.toString().contains("/image"))
                imageUris.add(it.toString())
            else if (it.toString().contains("/video"))
                videoUris.add(it.toString())
            else if (it.toString().contains("/pdf"))
                pdfUris.add(it.toString())
            else if (it.toString().contains("/audio"))
                audioUris.add(it.toString())
        }

        // The arguments are positional, so their order (user, time, images, pdfs, audio, videos)
        // must match the TalreNixSharing constructor, not the order the lists were built in.
        val talreNixSharing = TalreNixSharing(
            userId,
            timeStamp,
            imageUris,
            pdfUris,
            audioUris,
            videoUris
        )

        saveSharing(fileSharingId, talreNixSharing)
    }

    /**
     * Maps the media type to a MIME filter for the picker: PDF uses the exact type
     * "application/pdf", and the other types use a wildcard subtype.
     */
    private fun pickFilesOfType(selectionType: MediaType?) {
        val type: String

        // A null or unhandled `MediaType` returns without opening a picker.
        when (selectionType) {
            MediaType.IMAGE -> {
                type = "image/*"
            }
            MediaType.VIDEO -> {
                type = "video/*"
            }
            MediaType.PDF -> {
                type = "application/pdf"
            }
            MediaType.AUDIO -> {
                type = "audio/*"
            }
            else -> return
        }
        launchDocumentPicker(type)
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
     * streams. No multiple-selection extra is set, and the result comes back to onActivityResult
     * under CODE_FILE_SELECTION. When no app can handle the intent, a toast is shown instead.
     */
    private fun launchDocumentPicker(type: String) {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(intent, CODE_FILE_SELECTION)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(mActivity, "No Activity found to pic files")
        }
    }

    /**
     * Each tap on a type in the selection list opens the document picker filtered to that type.
     */
    private fun setupSelectionMethods() {
        findViewById<RecyclerView>(R.id.rvfileSelectionMethods)!!.adapter = FileTypeAdapter(
            object : FileTypeListener {
                override fun onFileTypeSelected(type: MediaType) {
                    pickFilesOfType(type)
                }
            }
        )
    }

    private fun showDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun launchLogin() {
        startActivityForResult(Intent(mActivity, LoginActivity::class.java), CODE_LOGIN)
    }

    /**
     * Used for URIs handed in through the launching intent; only URISyntaxException is caught, and
     * any other exception from addFile propagates.
     */
    private fun addFileSafely(uri: Uri) {
        try {
            addFile("", uri)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            AppUtils.showToast(mActivity, "Something went wrong! Please try to pick the file again")
        }
    }

    /**
     * The text is not pluralised, so three files read "3 file selected".
     */
    private fun updateSelectedCount() {
        findViewById<TextView>(R.id.selectNewFileTextView)!!.text = "${selectedUris.size} file selected"
    }

    private fun saveSharing(sharingId: String, talreNixSharing: TalreNixSharing) {
        // Only the success of this write finishes with the sharing result.
        // On failure or cancel the progress is hidden and a message is shown.
        database.child("talrenix_sharing").child(sharingId).setValue(talreNixSharing)
            .addOnSuccessListener { _ ->
                ProgressHelper.hideProgress()
                // The intent names FileSharingSuccessActivity but is only passed to setResult, so
                // the caller receives its extras: the sharing object, its ID and
                // IS_SENDING_FILE_DIRECTLY set to false.
                val resultIntent = Intent(mActivity, FileSharingSuccessActivity::class.java).apply {
                    putExtra(SettingKey.TALRENIX_SHARING_INFO.name, talreNixSharing)
                    putExtra(SettingKey.SHARING_ID.name, sharingId)
                    putExtra(SettingKey.IS_SENDING_FILE_DIRECTLY.name, false)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            .addOnFailureListener {
                ProgressHelper.hideProgress()
                AppUtils.showToast(mActivity, "Something went wrong! Please try again")
            }.addOnCanceledListener {
                ProgressHelper.hideProgress()
                AppUtils.showToast(mActivity, "Something went wrong! Please try again")
            }

        // Add entry in the file_sharing_history node
        val historyEntry = FileSharingHistory(
            sharingId,
            System.currentTimeMillis(),
            FileSharingUtils.getFileInfoText(talreNixSharing)
        )
        // The history entry is written alongside the main record, at file_sharing_history, then
        // user, then sharing ID; its outcome does not affect the result, so the activity may
        // finish before this write completes.
        val sharingRef = database.child("file_sharing_history")
        sharingRef.child(talreNixSharing.user_id ?: "").child(sharingId).setValue(historyEntry)
            .addOnSuccessListener { }
            .addOnFailureListener {
                // Ignore
            }.addOnCanceledListener { }
    }

    /**
     * Checks run in a fixed order: non-empty selection, network, signed-in user, premium. Without
     * a user, login opens under CODE_LOGIN, and a successful login calls this method again, so
     * every check is repeated.
     */
    private fun validateAndUpload() {
        if (selectedUris.isNotEmpty()) {
            if (AppUtils.isNetworkAvailable(mActivity)) {
                if (firebaseAuth.currentUser == null) {
                    AppUtils.showToast(mActivity, "Please login to continue the file selection")
                    launchLogin()
                } else {
                    if (AppState.isPremium()) {
                        startUploadService()
                    } else {
                        AppUtils.showToast(mActivity, "Please upgrade to Premium Plan to use this feature")
                        startActivity(Intent(mActivity, PremiumActivity::class.java))
                    }
                }
            } else {
                AppUtils.showToast(mActivity, "No Internet! Please connect to Internet")
            }
        } else {
            AppUtils.showToast(mActivity, "No file selected")
        }
    }

    /**
     * selectedUris goes under extra_file_uri and attachedFiles under extra_files, with action
     * "action_upload"; the service answers through the local broadcasts registered in onStart.
     */
    private fun startUploadService() {
        // Hand the selected files to the background upload service
        val intent = Intent(this, MyUploadService::class.java)
            .putParcelableArrayListExtra("extra_file_uri", selectedUris)
            .putExtra("extra_files", attachedFiles)
            .setAction("action_upload")
        startService(intent)
        // The progress shown here is hidden when the sharing record write finishes.
        ProgressHelper.showProgressWithMessage(mActivity, "Preparing files for sharing! Please wait...")
    }

    /**
     * Reading this before onUploadResultIntent has run throws, because it is lateinit.
     */
    private lateinit var fileSharingId: String
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_FILE_SELECTION -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        var fileUri: Uri? = null
                        // A single result comes in data; otherwise only the first clip item is
                        // taken, so any further clip items are ignored.
                        if (data.data != null)
                            fileUri = data.data!!
                        else {
                            if (data.clipData != null && data.clipData != null) {
                                val clipData = data.clipData
                                if (clipData != null && clipData.getItemCount() > 0) {
                                    val selectedFile = clipData.getItemAt(0).getUri()
                                    fileUri = selectedFile
                                }
                            }
                        }
                        try {
                            // On KitKat and later the persistable read permission keeps the URI
                            // readable after restarts. addFile is in the same try block, so a
                            // failed permission call (such as a SecurityException) means the file
                            // is not added and a toast is shown.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                                grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                            else if (fileUri != null)
                                contentResolver.takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            if (fileUri != null) {
                                addFile("", fileUri)
                            }
                        } catch (e: Exception) {
                            AppUtils.showToast(mActivity, "Something went wrong! Please try again")
                        }
                    }
                }
            }
            // A successful login re-runs the upload checks; a cancelled login does nothing.
            CODE_LOGIN -> {
                if (resultCode == RESULT_OK)
                    validateAndUpload()
            }
        }
    }

    /**
     * filesAdapter must be assigned before addFileSafely runs, because addFile calls
     * notifyDataSetChanged on it; the picker opened by handleIncomingSelectionType returns only
     * later, through onActivityResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_file_selection)

        firebaseAuth = Firebase.auth
        database = Firebase.database.reference

        onColorModeChanged(android.R.color.black)

        setupSelectionMethods()

        handleIncomingSelectionType()

        deleteAllowed = intent.getBooleanExtra("IS_DELETE_ALLOWED", true)

        filesAdapter = AttachedFilesAdapter(mActivity, attachedFiles, deleteAllowed)
        findViewById<RecyclerView>(R.id.filesRecyclerView)!!.adapter = filesAdapter

        val oldSelectedUris =
            intent.getParcelableArrayListExtra<Uri>(IntentKey.BULK_SENDING_FILE_ATTACHMENT.name)
        oldSelectedUris?.forEach {
            addFileSafely(it)
        }

        // Mirrors an adapter removal into selectedUris by position. Only the single element at
        // positionStart is removed, whatever itemCount is, so the two lists stay aligned only for
        // one-item removals.
        filesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                selectedUris.removeAt(positionStart)
                progress = 0.0
                updateSelectedCount()
                val noFilesCardView = findViewById<CardView>(R.id.noFilesAppearingCardView)!!
                if (attachedFiles.size > 0) {
                    noFilesCardView.visibility = View.GONE
                } else {
                    noFilesCardView.visibility = View.VISIBLE
                }
            }
        })

        // More than one file requires premium. Zero or one file returns directly, while two files
        // without premium open the premium screen and keep the activity open.
        findViewById<MaterialButton>(R.id.doneFAB)!!.setOnClickListener {
            if (selectedUris.size > 1) {
                if (!AppState.isPremium()) {
                    AppUtils.showToast(mActivity, "Please upgrade to Premium to add more files")
                    startActivity(Intent(mActivity, PremiumActivity::class.java))
                    return@setOnClickListener
                }
            }
            returnResult()
        }

        findViewById<ImageView>(R.id.backButton)!!.setOnClickListener { onBackPressed() }

        // Local broadcast receiver
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.d(TAG, "onReceive:$intent")
                resetProgress()
                when (intent.action) {
                    "download_completed" -> {
                        val numBytes =
                            intent.getLongExtra("extra_bytes_downloaded", 0)
                        showDialog(
                            getString(R.string.success),
                            String.format(
                                Locale.getDefault(),
                                "%d bytes downloaded from %s",
                                numBytes,
                                intent.getStringExtra("extra_download_path")
                            )
                        )
                    }
                    "download_error" -> {
                        showDialog(
                            "Error",
                            String.format(
                                Locale.getDefault(),
                                "Failed to download from %s",
                                intent.getStringExtra("extra_download_path")
                            )
                        )
                    }
                    "upload_completed" -> onUploadResultIntent(intent)
                    "upload_error" -> onUploadResultIntent(intent)
                }
            }
        }

        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable(KEY_FILE_URI)
        }
        // Passes the launching intent through the same handling as a new intent, so a launch that
        // already carries extra_download_url is processed during onCreate.
        onNewIntent(intent)

        if (!deleteAllowed) {
            findViewById<LinearLayout>(R.id.attachmentFileSelection)!!.visibility = View.GONE
            findViewById<TextView>(R.id.name_text_view)!!.text = "Selected Files"
        }
    }

    /**
     * Uses the intent passed in rather than getIntent, which super.onNewIntent does not replace.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("extra_download_url")) {
            onUploadResultIntent(intent)
        }
    }

    override fun onSaveInstanceState(out: Bundle) {
        super.onSaveInstanceState(out)
        out.putParcelable(KEY_FILE_URI, fileUri)
    }

    override fun onStart() {
        super.onStart()
        // The same receiver is registered for both services' filters; broadcasts sent while the
        // activity is stopped are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver, MyDownloadService.getIntentFilter()
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver, MyUploadService.getIntentFilter()
        )
    }

    override fun onStop() {
        super.onStop()
        // One unregister call removes the receiver for both filters registered in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    companion object {
        private const val TAG = "FileSelectionActivity"
        /**
         * The two request codes tell picker results apart from login results in onActivityResult.
         */
        private const val CODE_FILE_SELECTION = 101
        private const val CODE_LOGIN = 1433
        private const val KEY_FILE_URI = "key_file_uri"
    }
}
