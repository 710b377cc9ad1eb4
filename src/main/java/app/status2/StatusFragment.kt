/*
 * Lists statuses from a chosen messaging app's status folder, or from the StatusHub saved folder,
 * on top of BaseStatusFragment. parentDirectory is the shared state. onViewCreated gives it a
 * default, and either the stored choice read by getSelectedApp or a popup-menu pick replaces it
 * through showStatusFolder. Each load reads whatever it holds at that moment. Loading starts from
 * a background task once read permission is present, and changeSelectedApp then shows either the
 * cached StatusRepository list or the result of loadStatuses. An event-bus subscription counts
 * downloads, and three tabs filter the adapter.
 */
package app.status2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu

import com.evmetro.WhatsApplication
import com.google.android.material.tabs.TabLayout
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

import app.status.StatusRepository
import app.util2.PermissionUtils
import app.util2.PreferenceUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single as BackgroundTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.evmetro.constant.PreferenceKey
import com.evmetro.constant.BundleKey
import com.evmetro.statussaver.WhatsAppStatusSaverLoadCallable
import com.evmetro.statussaver.WhatsAppStatusSaverStringConsumer

import java.io.File

open class StatusFragment : BaseStatusFragment() {

    lateinit var filterTabText : Array<String>

    /**
     * Subscription to the application event bus. It is disposed before each new subscription and
     * in onDestroyView, so at most one is live for a view.
     */
    private var busDisposable: Disposable? = null


    private var tipsHtml = "<strong>Tips</strong><br><br>" +
            "How to use?  <small><br>Open WhatsApp, check your status, come back here to check your video & Images</small> <br><br>" +
            "Save Share and Repost?  <small> <br>Click on  &#8942  any image or videos to save, share & Repost<</small>"

    companion object {
        fun newInstance(): StatusFragment {
            val args = Bundle()
            val fragment = StatusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The value is set before super.onCreate, so it is already in place for anything the base
        // class does during its own onCreate.
        statusAppType = 0
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen only redraws the existing rows; the folder is not read again
        // here.
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // This is disposed before super.onDestroyView, so no download event reaches
        // onStatusDownloaded after the view's widgets are gone.
        busDisposable?.dispose()
        busDisposable = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4343 with RESULT_OK triggers a redraw; every other result is ignored.
        if (requestCode == 4343 && resultCode == Activity.RESULT_OK) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ss_title?.text = getString(R.string.status)
        // This button always switches to the saved folder and loads it, whichever app is chosen in
        // the menu.
        check_saved_status?.setOnClickListener {
            filterTextView?.text = "Saved Status"
            parentDirectory = File("${Environment.getExternalStorageDirectory().toString()}/StatusHub/WhatsappStatus/")
            loadDirectory(parentDirectory, false)
        }
        // Default folder. It is used until getSelectedApp applies the stored choice.
        parentDirectory = (File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/.Statuses"))


        filterTabText = arrayOf( getString(R.string.all), getString(R.string.photo), getString(R.string.video))

        // The background load runs when either check returns true. Otherwise the menu and the
        // first load wait for onRequestPermissionsResult.
        if (PermissionUtils.requestPermissions(serviceContext, 12, Manifest.permission.READ_EXTERNAL_STORAGE) || canAccessStorage()) {
            setupAppMenu()
            // getSelectedApp runs on the io thread and, through showStatusFolder, replaces the
            // default parentDirectory before the main-thread callback reads it.
            BackgroundTask.fromCallable(WhatsAppStatusSaverLoadCallable(this)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WhatsAppStatusSaverStringConsumer(this), { e ->
                        Log.e("StatusFragment", "Loading statuses failed", e)
                        // On error the list is still filled from parentDirectory, which holds the
                        // default folder unless showStatusFolder had already replaced it.
                        loadStatuses(parentDirectory)
                    })
        }
        notify_toggle?.visibility = View.GONE
        // The toggle is hidden but still shows the stored preference, which is false when nothing
        // has been stored.
        notify_toggle?.isChecked = PreferenceUtils.getBoolean(serviceContext, PreferenceKey.IS_SHOW_NEW_STATUS_NOTIF.toString(), false)

        busDisposable?.dispose()
        // Errors from the bus reach the empty handler and are dropped.
        busDisposable = WhatsApplication.getBus().getEvent().subscribe({downloaded->onStatusDownloaded(downloaded) }, {})
        refreshImageView?.setOnClickListener(::onRefreshClick)

        // Tabs are added in array order, so positions 0, 1 and 2 are All, Photo and Video,
        // matching the listener below.
        for(i in filterTabText.indices) {
            val tab = tabLayout?.newTab()
            tab?.setText(filterTabText[i])
            if (tab != null) {
                tabLayout?.addTab(tab)
            }
        }
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Nothing happens until the adapter exists. Position 0 restores every item,
                // position 1 calls filterByType(true) and position 2 calls filterByType(false).
                adapter?:return
                when {
                    tab.position == 0 -> {
                        adapter?.showAllItems()
                    }
                    else -> {
                        adapter?.filterByType(tab.position == 1)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Shows the selected app's statuses (the cached list unless this is the saved-status screen). */
    fun changeSelectedApp(appName: String) {
        filterTextView?.text = appName
        // This is null when the fragment has no activity. A null value fails both the true check
        // and the false check below, so it goes straight to loadStatuses.
        val isSavedStatusScreen = activity?.intent?.getBooleanExtra(BundleKey.IS_SAVED_STATUS.name, false)
        // The home card's "Saved Status" opens the page on the saved folder, as its own button does.
        if (isSavedStatusScreen == true) {
            filterTextView?.text = "Saved Status"
            showStatusFolder("Saved Status")
        }
        val statusList = StatusRepository.statusList

        // Cached items are used only on the normal screen with a non-empty repository list. For
        // example, a saved-status screen with 20 cached entries still skips them and calls
        // loadStatuses on the saved folder set just above.
        if (statusList != null && statusList.size > 0 && isSavedStatusScreen == false) {
            statusFiles.addAll(statusList)

            // A failure while showing cached statuses removes them again and
            // falls back to loadStatuses.
            try {
                showStatuses(parentDirectory)
            } catch (e: Exception) {
                e.printStackTrace()
                statusFiles.removeAll(statusList)
                loadStatuses(parentDirectory)
            }
        } else {
            loadStatuses(parentDirectory)
        }
    }

    private fun onStatusDownloaded(downloaded: Any?) {
        // The comparison ignores case. Every matching event adds one to fileCount and refreshes
        // the shown count.
        if(downloaded is String && downloaded.equals(PreferenceKey.DOWNLOADED.toString(), true)) {
            fileCount++
            updateStatusCount(fileCount)
        }
    }

    private fun onRefreshClick(view: View?) {
        openWhatsApp()
    }

    fun getSelectedApp(): String {
        // When nothing was stored, the default is the first menu entry, and the !! throws if
        // PreferenceUtils still returns null. The folder is switched as a side effect before the
        // name is returned.
        val selectedApp = PreferenceUtils.getString(serviceContext, PreferenceKey.WHICH_APP_STATUS_SELECTED.toString(), "WhatsApp")!!
        showStatusFolder(selectedApp)
        return selectedApp
    }

    private fun showStatusFolder(name: String) {
        // Names are matched ignoring case. An unknown name returns without touching
        // parentDirectory, so the previous folder stays. Only the first and third branches reach
        // the log line; the others return right after setting the folder.
        if (name.equals("WhatsApp", true)) {
            parentDirectory = (File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/.Statuses"))
        } else if (name.equals("WA Business", true)) {
            parentDirectory = (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/.Statuses"))
            return
        } else if (name.equals("Parallel WhatsApp", true)) {
            parentDirectory = (File("${"/storage/emulated/999/WhatsApp/Media/.Statuses"}"))
        } else if (name.equals("Parallel WA Business", true)) {
            parentDirectory = (File("/storage/emulated/999/WhatsApp Business/Media/.Statuses"))
            return
        } else if (name.equals("Saved Status", true)) {
            parentDirectory = (File("${Environment.getExternalStorageDirectory()}/StatusHub/WhatsappStatus/"))
            return
        }
        else if (name.equals("GB WhatsApp", true)) {
            parentDirectory = (File("${Environment.getExternalStorageDirectory()}/GBWhatsApp/Media/.Statuses"))
            return
        } else {
            return
        }
        Log.d("StatusFragment", "selectAppToShowStatus: ${parentDirectory.absolutePath}")
    }

    private fun setupAppMenu() {
        try {
            // popupMenu is null when filterTextView is null, which turns every later menu call
            // into a no-op.
            val popupMenu = filterTextView?.let { PopupMenu(serviceContext, it) }
            val appList = mutableListOf<String>()
            // The menu titles double as keys. The click handler passes the clicked title to
            // showStatusFolder, so each entry must match one of its names.
            appList.add("WhatsApp")
            appList.add("WA Business")
            appList.add("GB WhatsApp")
            appList.add("Parallel WhatsApp")
            appList.add("Parallel WA Business")
            appList.add("Saved Status")

            appList.forEach {
                popupMenu?.menu?.add(it)
            }

            popupMenu?.setOnMenuItemClickListener {
                try {
                    val appName = it.title.toString()
                    filterTextView?.text = appName
                    // The folder must be switched before loading. Storing the name lets
                    // getSelectedApp restore this choice next time.
                    showStatusFolder(appName)
                    loadDirectory(parentDirectory, false)
                    // The choice is stored only after loadDirectory returns. If loading throws,
                    // the catch skips this save and the earlier choice stays stored.
                    PreferenceUtils.putString(serviceContext, PreferenceKey.WHICH_APP_STATUS_SELECTED.toString(), appName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning false reports the click to PopupMenu as not consumed.
                false
            }
            filterTextView?.setOnClickListener { popupMenu?.show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 12 that included the read permission is handled here. When it is granted,
        // the menu is built, the current folder is loaded and write permission is then requested.
        // When it is denied, write permission is still requested, this time through serviceContext
        // instead of the context cast to Activity.
        if (requestCode == 12 && Manifest.permission.READ_EXTERNAL_STORAGE in permissions) {
            if (PermissionUtils.isPermissionGranted(requestCode, 12, grantResults)) {
                setupAppMenu()
                loadDirectory(parentDirectory, false)
                PermissionUtils.requestPermissions(context as Activity?, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                PermissionUtils.requestPermissions(serviceContext, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
