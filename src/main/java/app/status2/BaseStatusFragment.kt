package app.status2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareChooserDialog
import app.status.AppDocFile
import app.status.StatusSource
import app.dialogs.RequestFilePermissionDialog
import app.util2.AppUtils
import app.util2.PreferenceUtils
import app.util2.ProgressDialogUtils
import app.util2.ScopedFileUtils
import app.ui.binding2.FragmentStatus2Binding
import com.evmetro.statussaver.StatusSaverActivity
import com.evmetro.statussaver.adapter.StatusSaverMediaAdapter
import com.google.android.material.tabs.TabLayout
import com.torletor.basetools.ActionCallback
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fragment form of StatusSaverActivity's status grid, the base of the home screen's status pages
 * (StatusFragment: WhatsApp statuses, AppStatusFragment: statuses made in the app). A subclass
 * sets statusAppType before onCreate and parentDirectory/savedDirectory in onViewCreated, then
 * calls loadDirectory. Files are read on the io thread and shown in a grid, newest first.
 */
open class BaseStatusFragment : Fragment() {

    var statusAppType = 0
    lateinit var binding: FragmentStatus2Binding
    var parentDirectory: File = File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/.Statuses")
    var savedDirectory: File = File("${Environment.getExternalStorageDirectory()}/StatusHub/WhatsappStatus/")
    val statusFiles = ArrayList<AppDocFile>()
    var adapter: StatusSaverMediaAdapter? = null
    var fileCount = 0
    var spanCount = 3

    val serviceContext: Activity get() = requireActivity()

    /** Scope remembered while the folder picker is open ("whatsapp", "wabusiness" or "both"). */
    private var pendingPermissionScope = ""

    var tabLayout: TabLayout? = null
    var ss_title: TextView? = null
    var ss_title_layout: ConstraintLayout? = null
    var filterTextView: TextView? = null
    var status_type_selection_layout: LinearLayout? = null
    var saved_status_layout: LinearLayout? = null
    var check_saved_status: TextView? = null
    var bottom_card_view: CardView? = null
    var bottom_icon_image_view: ImageView? = null
    var bottom_icon_text_view: TextView? = null
    var notify_toggle: SwitchCompat? = null
    var refreshImageView: ImageView? = null

    companion object {
        /** The WhatsApp status page (StatusFragment), which loads the selected app's statuses. */
        fun newInstance(): BaseStatusFragment = StatusFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStatus2Binding.inflate(inflater, container, false)
        tabLayout = binding.tabLayout
        ss_title = binding.statusTitleTextView
        ss_title_layout = binding.statusTitleLayout
        filterTextView = binding.filterTextView
        status_type_selection_layout = binding.statusTypeSelectionLayout
        saved_status_layout = binding.llSavedStatus
        check_saved_status = binding.btSavedStatus
        bottom_card_view = binding.bottomCardView
        bottom_icon_image_view = binding.bottomIconImageView
        bottom_icon_text_view = binding.bottomIconTextView
        notify_toggle = binding.notifyOnNewStatusSwitch
        refreshImageView = binding.refreshImageView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE
        binding.txtSavedStatusCount.visibility = View.GONE
        binding.multipleChoiceActionLayout.visibility = View.GONE
        // The bar a long-press brings up runs StatusSaverActivity's selection steps.
        // On the saved folder the save button deletes, as in StatusSaverActivity.onViewClicked.
        binding.saveImageView.setOnClickListener { if (onSavedFolder) onSelection(R.string.deleted, { StatusSaverActivity.deleteFiles(serviceContext, it) }) { loadStatuses(savedDirectory) }
            else onSelection(R.string.downloading, { StatusSaverActivity.saveSelectedFiles(serviceContext, it) }) { AppUtils.showMessage(serviceContext, getString(R.string.downloaded)) } }
        binding.shareImageView.setOnClickListener { val uris = ArrayList<Uri>(); onSelection(R.string.loading, { StatusSaverActivity.collectSelectedUris(serviceContext, it, uris) }) { ShareChooserDialog.showShareChooser(serviceContext, uris, "", null) } }
        binding.selectAllImageView.setOnClickListener { adapter?.toggleSelectAll() }
        binding.closeImageView.setOnClickListener { adapter?.setSelectionMode(false); adapter?.notifyDataSetChanged() }
    }

    private var onSavedFolder = false

    /** Runs a selection step off the main thread, then done, as StatusSaverActivity's saveSelected / shareSelected do. */
    private fun onSelection(message: Int, step: (StatusSaverMediaAdapter) -> Boolean, done: () -> Unit) {
        val adapter = adapter ?: return
        ProgressDialogUtils.showProgressWithMessage(serviceContext, getString(message))
        Single.fromCallable { step(adapter) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ProgressDialogUtils.hideProgress(); adapter.notifyDataSetChanged(); done() },
                { ProgressDialogUtils.hideProgress(); AppUtils.showMessage(serviceContext, getString(R.string.please_try_again)) })
    }

    /** The selection bar shows while the adapter is selecting (StatusSaverActivity.updateSelectionTitle). */
    private val selectionWatcher = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            binding.multipleChoiceActionLayout.visibility = if (adapter?.isSelectionMode == true) View.VISIBLE else View.GONE
            binding.tvSelectionCount.text = "${adapter?.selectedMedia?.size() ?: 0} ${getString(R.string.selected)}"
        }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
    }

    /** Storage can be read: the legacy read permission, or on API 33+ the media permissions. */
    fun canAccessStorage(): Boolean {
        val context = context ?: return false
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun loadStatuses(directory: File) {
        loadDirectory(directory, false)
    }

    /**
     * Reads directory on the io thread, replacing statusFiles, then shows it. overwrite skips the
     * Android/media status folder that WhatsApp uses from Android 11 on.
     */
    fun loadDirectory(directory: File, overwrite: Boolean) {
        if (!this::binding.isInitialized) return
        binding.progressBar.visibility = View.VISIBLE
        val filter = filterTextView?.text?.toString() ?: ""
        Single.fromCallable { readStatusFiles(directory, overwrite).also { addGrantedFolder(it, filter) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                statusFiles.clear()
                statusFiles.addAll(files)
                if (view != null) showStatuses(directory)
            }, { e -> Log.e("BaseStatusFragment", "loadDirectory: ${e.message}") })
    }

    private fun readStatusFiles(directory: File, overwrite: Boolean): ArrayList<AppDocFile> {
        val items = ArrayList<AppDocFile>()
        val isSaved = directory.absolutePath.equals(savedDirectory.absolutePath, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !overwrite) {
            // The app's own folders (saved statuses...) live under Pictures|Movies/TalreNix from
            // Android 10 on; WhatsApp's statuses under Android/media.
            val folderType = ScopedFileUtils.matchStatusFolder(directory.absolutePath)
            if (folderType != "NO_MATCH_FOUND") {
                for (document in ScopedFileUtils.listStatusFiles(folderType)) {
                    document.uri.path?.let { addFile(items, File(it), isSaved, StatusSource.Saved_Status) }
                }
            } else {
                val path = directory.absolutePath.lowercase(Locale.ROOT)
                val mediaFolder = when {
                    path.contains("whatsapp business") -> "/Android/media/com.whatsapp.w4b/Media/.Statuses"
                    path.contains("whatsapp") -> "/Android/media/com.whatsapp/Media/.Statuses"
                    else -> null
                }
                mediaFolder?.let { addFiles(items, File(Environment.getExternalStorageDirectory().absolutePath + it), isSaved) }
            }
        }
        addFiles(items, directory, isSaved)
        // Newest first.
        items.sortWith(Comparator { a, b -> (b.lastModified ?: 0L).compareTo(a.lastModified ?: 0L) })
        return items
    }

    /**
     * From Android 10 the status folders may only be read through a folder the user granted
     * (StatusSaverActivity's scope: "whatsapp", "wabusiness" or "both"). With nothing found on disk
     * the granted folder of the selected app is read.
     */
    private fun addGrantedFolder(items: ArrayList<AppDocFile>, filter: String) {
        if (items.isNotEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        if (filter != "WhatsApp" && filter != "WA Business") return
        val business = filter == "WA Business"
        val scope = PreferenceUtils.getString(context, PreferenceUtils.AppPrefKey.file_permission_allowed_for.toString(), "") ?: ""
        if (scope == "both" || scope == (if (business) "wabusiness" else "whatsapp")) {
            addDocuments(items, ScopedFileUtils.loadScopedStatuses(serviceContext, business), business)
        }
    }

    private fun addDocuments(items: ArrayList<AppDocFile>, documents: List<DocumentFile>, business: Boolean) {
        val format = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        for (document in documents) {
            val appDocFile = AppDocFile(document, document.lastModified(), false, if (business) StatusSource.WA_Business else StatusSource.WhatsApp)
            appDocFile.displayName = format.format(Date(document.lastModified()))
            appDocFile.resetPreview(document.uri.path)
            appDocFile.thumbnailPath = document.type ?: mimeType(document.name ?: "")
            items.add(appDocFile)
        }
        items.sortWith(Comparator { a, b -> (b.lastModified ?: 0L).compareTo(a.lastModified ?: 0L) })
    }

    /**
     * Nothing found for WhatsApp / WA Business from Android 10 on and no folder granted yet: the
     * folder request dialog (until the user refuses it once); its "use this folder" opens the
     * picker, whose result comes back to onActivityResult under 123.
     */
    private fun askForStatusFolder() {
        val filter = filterTextView?.text?.toString() ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (filter != "WhatsApp" && filter != "WA Business")) return
        val scope = PreferenceUtils.getString(context, PreferenceUtils.AppPrefKey.file_permission_allowed_for.toString(), "") ?: ""
        val business = filter == "WA Business"
        if (scope == "both" || scope == (if (business) "wabusiness" else "whatsapp")) return
        if (PreferenceUtils.getBoolean(context, PreferenceUtils.AppPrefKey.file_req_dialog_closed.name, false)) return
        pendingPermissionScope = if (scope.isEmpty()) (if (business) "wabusiness" else "whatsapp") else "both"
        RequestFilePermissionDialog.show(serviceContext, business) { _, _ -> }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 123 || data == null) return
        val business = filterTextView?.text?.toString() == "WA Business"
        val documents = ScopedFileUtils.onFolderPicked(data, serviceContext, business) ?: return
        val items = ArrayList<AppDocFile>()
        addDocuments(items, documents, business)
        if (items.isNotEmpty()) {
            // The grant is stored only when the picked folder holds statuses.
            PreferenceUtils.putString(serviceContext, PreferenceUtils.AppPrefKey.file_permission_allowed_for.toString(), pendingPermissionScope)
            statusFiles.clear()
            statusFiles.addAll(items)
            showStatuses(parentDirectory)
        }
    }

    private fun addFiles(items: ArrayList<AppDocFile>, directory: File, isSaved: Boolean) {
        val source = when {
            isSaved -> StatusSource.Saved_Status
            directory.absolutePath.contains("Business", true) || directory.absolutePath.contains("w4b") -> StatusSource.WA_Business
            else -> StatusSource.WhatsApp
        }
        for (file in directory.listFiles() ?: return) addFile(items, file, isSaved, source)
    }

    private fun addFile(items: ArrayList<AppDocFile>, file: File, isSaved: Boolean, source: StatusSource) {
        if (file.name.endsWith(".nomedia")) return
        val format = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        val appDocFile = AppDocFile(DocumentFile.fromFile(file), file.lastModified(), isSaved, source)
        appDocFile.displayName = format.format(Date(file.lastModified()))
        appDocFile.resetPreview(file.absolutePath)
        appDocFile.thumbnailPath = mimeType(file.name)
        if (file.isDirectory) {
            val children = file.listFiles() ?: emptyArray()
            appDocFile.children = Array(children.size) { DocumentFile.fromFile(children[it]) }
            if (children.isNotEmpty()) appDocFile.label = children[0].path
        }
        items.add(appDocFile)
    }

    private fun mimeType(name: String): String? {
        return when (name.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            "gif" -> "image/gif"
            "mp4" -> "video/mp4"
            "3gp" -> "video/3gpp"
            "mkv" -> "video/x-matroska"
            "webm" -> "video/webm"
            else -> null
        }
    }

    /**
     * Shows statusFiles in a grid of spanCount columns (date headers span the row), or the empty
     * view when there is nothing. The saved-status badge counts the files in savedDirectory.
     */
    fun showStatuses(directory: File) {
        binding.progressBar.visibility = View.GONE
        if (statusFiles.isEmpty()) {
            binding.statusRecyclerView.visibility = View.GONE
            binding.noDataFoundLayout.visibility = View.VISIBLE
            askForStatusFolder()
            return
        }
        binding.noDataFoundLayout.visibility = View.GONE
        val isSavedDirectory = directory.absolutePath.equals(savedDirectory.absolutePath, true)
        val mediaAdapter = StatusSaverMediaAdapter(statusFiles, serviceContext, isSavedDirectory, ActionCallback { })
        onSavedFolder = isSavedDirectory
        binding.saveImageView.setImageResource(if (isSavedDirectory) R.drawable.ic_delete_red_700_24dp else R.drawable.ic_save)
        mediaAdapter.setSpanCount(spanCount)
        val layoutManager = GridLayoutManager(serviceContext, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (mediaAdapter.getItemViewType(position) == 1) spanCount else 1
        }
        binding.statusRecyclerView.visibility = View.VISIBLE
        binding.statusRecyclerView.layoutManager = layoutManager
        binding.statusRecyclerView.adapter = mediaAdapter
        adapter = mediaAdapter
        mediaAdapter.registerAdapterDataObserver(selectionWatcher)
        selectionWatcher.onChanged()
        fileCount = savedDirectory.listFiles()?.size ?: 0
        // From Android 10 the saved statuses are in the gallery folders.
        if (fileCount == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileCount = ScopedFileUtils.listStatusFiles("WhatsappStatus").size
        }
        updateStatusCount(fileCount)
    }

    /**
     * For example 1200 shows "1K+" and 42 shows "42 "; 0 hides the badge. Callable from any thread
     * (the bus delivers DOWNLOADED on the saving thread): the badge is set on the UI thread.
     */
    fun updateStatusCount(count: Int) {
        if (!this::binding.isInitialized) return
        activity?.runOnUiThread {
            binding.txtSavedStatusCount.text = if (count > 999) "1K+" else "$count "
            binding.txtSavedStatusCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Opens the app named by the filter label, so its statuses get downloaded; both parallel labels
     * open the same package.
     */
    fun openWhatsApp() {
        val manager = serviceContext.packageManager
        val intent = when (filterTextView?.text?.toString()?.lowercase(Locale.ROOT)) {
            "whatsapp" -> manager.getLaunchIntentForPackage("com.whatsapp")
            "wa business" -> manager.getLaunchIntentForPackage("com.whatsapp.w4b")
            "parallel whatsapp", "parallel wa business" -> manager.getLaunchIntentForPackage("com.lbe.parallel.intl")
            "gb whatsapp" -> manager.getLaunchIntentForPackage("com.gbwhatsapp")
            else -> null
        }
        try {
            if (intent == null) throw ActivityNotFoundException()
            startActivityForResult(intent, 19002)
            Toast.makeText(serviceContext, "Check status & come back to see ", Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(serviceContext, "App not installed", Toast.LENGTH_SHORT).show()
        }
    }

    /** The create-status sheet belongs to the status creator screens (BaseStatusCreatorActivity). */
    fun openCreateStatusSheet() {
        (activity as? CreateStatusHost)?.showCreateStatusDialog()
    }

    /** A host activity that offers the create-status sheet. */
    interface CreateStatusHost {
        fun showCreateStatusDialog()
    }
}
