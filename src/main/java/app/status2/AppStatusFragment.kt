/*
 * Shows the status files kept in the StatusHub/ChatkitStatus folder, using the screen that
 * BaseStatusFragment builds. onCreate sets statusAppType before the base class runs. onViewCreated
 * adds three filter tabs, changes which parts of the shared layout are visible, points both
 * savedDirectory and parentDirectory at that folder and loads it. onStart loads the folder again
 * each time the fragment starts. Loading happens only when PermissionUtils.requestPermissions
 * returns true for read access to external storage, and the tab listener then narrows the
 * adapter's list.
 */
package app.status2

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

import app.util2.PermissionUtils

import java.io.File

class AppStatusFragment : BaseStatusFragment() {

    lateinit var filterTabText : Array<String>

    companion object {
        fun newInstance(): AppStatusFragment {
            val args = Bundle()
            val fragment = AppStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The value is assigned before super.onCreate, so it is already in place for anything the
        // base class does during its own onCreate.
        statusAppType = 3
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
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

    override fun onStart() {
        super.onStart()
        // This runs on every start, including the first one right after onViewCreated, so the
        // folder is read again whenever the fragment comes back to the foreground. Without the
        // permission, nothing loads here.
        if (PermissionUtils.requestPermissions(serviceContext, 12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadDirectory(parentDirectory, false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterTabText = arrayOf( getString(R.string.all), getString(R.string.photo), getString(R.string.video))


        // Tabs are added in array order, so positions 0, 1 and 2 are All, Photo and Video. The
        // selection listener below depends on this order.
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
        ss_title?.text = getString(R.string.wt_status_saved)
        ss_title_layout?.visibility = View.GONE
        filterTextView?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        status_type_selection_layout?.visibility = View.VISIBLE
        saved_status_layout?.visibility = View.GONE
        ss_title_layout?.visibility = View.GONE
        tabLayout?.visibility = View.VISIBLE
        // Both fields name the same folder, and they must be set before the loadDirectory call
        // below, which reads parentDirectory.
        savedDirectory = File("${Environment.getExternalStorageDirectory()}/StatusHub/ChatkitStatus/")
        parentDirectory = File("${Environment.getExternalStorageDirectory()}/StatusHub/ChatkitStatus/")
        bottom_card_view?.visibility = View.VISIBLE
        bottom_icon_image_view?.setImageResource(R.drawable.ic_create_status)
        bottom_icon_text_view?.text = getString(R.string.create_whatsapp_status)
        bottom_card_view?.setOnClickListener(::onCreateStatusClick)

        // Any exception from loadDirectory is caught and dropped, so the view stays up even when
        // the folder cannot be read.
        if (PermissionUtils.requestPermissions(activity, 12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                loadDirectory(parentDirectory, false)
            } catch (e: Exception) {

            }
        }
    }

    private fun onCreateStatusClick(view: View?) {
        openCreateStatusSheet()
    }

}
