/*
 * Shows a list of quick reply messages in a RecyclerView, with a search toolbar, a Templates/Saved
 * tab row and a category tab row. onCreate wires the views, fills the adapter with sample messages
 * plus database replies, and starts an asynchronous Retrofit fetch of templates. The fetch
 * callback appends each template to fetchedReplies and refreshes the adapter while Templates is
 * selected. Tab selection swaps the adapter between fetchedReplies and savedReplies, and category
 * tabs and search queries filter whatever the adapter holds. Search callbacks hide the FAB and
 * subtitle, and back closes an open search before leaving.
 */
package com.zenteto

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.analytics.AnalyticsEvent
import com.zenteto.analytics.AnalyticsHelper
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.db.DatabaseHandler
import com.zenteto.model.QuickReply
import com.zenteto.model.Template
import com.zenteto.model.TemplateResponse
import com.zenteto.viewmodel.QuickReplyInterface
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.torletor.basetools.api.ApiClient
import com.torletor.basetools.auth.ProfileListener
import com.torletor.basetools.login.User
import com.torletor.basetools.ui.activity.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickReplyActivity : BaseActivity(),
    SearchAnimationToolbar.OnSearchQueryChangedListener,
    ProfileListener {

    /**
     * Callback contract for whoever receives the QuickReply a user picks.
     */
    interface OnReplySelectedListener {
        fun onReplySelected(reply: QuickReply)
    }

    /**
     * Initial list handed to the adapter in onCreate: the six sample messages first, then every
     * stored reply.
     */
    private val quickReplies = mutableListOf<QuickReply>()
    private var recyclerView: RecyclerView? = null
    private var toolbar: SearchAnimationToolbar? = null
    private var adapter: QuickReplyAdapter? = null
    private var fab: FloatingActionButton? = null
    private var subtitleView: TextView? = null
    /**
     * Holds only the night-mode bits of the configuration, compared with UI_MODE_NIGHT_YES to
     * choose the toolbar title colour.
     */
    private var uiMode2: Int = 0
    private lateinit var tabLayout: TabLayout
    private lateinit var categoryTab: TabLayout
    /**
     * Order matters: onTabSelected branches on position, so index 0 must be Templates and index 1
     * Saved.
     */
    private val tabNames = arrayOf("Templates", "Saved")
    val savedReplies = mutableListOf<QuickReply>()
    /**
     * Indices must match category tab positions, because the category listener looks the name up
     * with categories[tab.position].
     */
    private val categories = arrayOf("All", "Greetings", "Festivals", "Sales")
    private val sampleMessages = arrayOf(
        "Hi, How are you?",
        "Where are you?",
        "When will you reach?",
        "I have reached home.",
        "Have you had dinner?",
        "Where will we meet?"
    )

    /**
     * Accumulates replies converted from the network templates; selecting the Templates tab
     * re-shows this whole list.
     */
    val fetchedReplies = arrayListOf<QuickReply>()
    /**
     * Shows the progress bar, then enqueues the request so it runs off the main thread; Retrofit
     * delivers both callbacks on the main thread, so they may touch views directly, and each path
     * hides the progress bar again.
     */
    private fun fetchTemplates() {
        val quickReplyInterface = ApiClient.getClient().create(QuickReplyInterface::class.java)
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        progress.visibility = View.VISIBLE
        val data = quickReplyInterface.fetchTemplate("https://raw.githubusercontent.com/example-org/templates/master/prod/home/quick_reply.json")
        data.enqueue(object : Callback<TemplateResponse> {
            override fun onFailure(call: Call<TemplateResponse>, t: Throwable) {
                Log.d("QuickReply", "onFailure: " + t.message)
                val progress = findViewById<ProgressBar>(R.id.progressBar)
                progress.visibility = View.GONE
            }

            override fun onResponse(call: Call<TemplateResponse>, response: Response<TemplateResponse>) {
                val progress = findViewById<ProgressBar>(R.id.progressBar)
                progress.visibility = View.GONE
                // body() is null for a non-success response, so an error status only hides the
                // spinner and leaves the list unchanged.
                val templateResponse = response.body()
                if (templateResponse != null) {
                    // A null templates list skips the loop, adding nothing.
                    templateResponse.templates?.forEach { template: Template ->
                        Log.d("QuickReply", "onResponse: $template")
                        val reply = QuickReply()
                        reply.message = template.message
                        reply.category = template.category
                        fetchedReplies.add(reply)
                        // While the Templates tab is selected, the adapter is cleared and refilled
                        // with the whole accumulated list after each template, so the list grows
                        // as the loop runs.
                        if (tabLayout.selectedTabPosition == 0) {
                            adapter?.clear()
                            adapter?.setReplies(fetchedReplies)
                        }
                        val progress = findViewById<ProgressBar>(R.id.progressBar)
                        progress.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Needs tabLayout and categoryTab assigned first, since both are lateinit; the listeners use
     * adapter?. so they tolerate the adapter still being null here.
     */
    private fun setupTabs() {
        categoryTab.visibility = View.VISIBLE
        for (name in tabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(name))
        }
        for (name in categories) {
            categoryTab.addTab(categoryTab.newTab().setText(name))
        }
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Templates: shows the category row and shows the no_data_found text only when
                    // no templates have arrived yet.
                    0 -> {
                        adapter?.clear()
                        adapter?.setReplies(fetchedReplies)
                        categoryTab.visibility = View.VISIBLE
                        if (fetchedReplies.size == 0) {
                            val noResults = findViewById<TextView>(R.id.no_data_found)
                            noResults.visibility = View.VISIBLE
                        } else {
                            val noResults = findViewById<TextView>(R.id.no_data_found)
                            noResults.visibility = View.GONE
                        }
                    }
                    // Saved: hides the category row and swaps in the database replies, with the
                    // same empty-state toggle.
                    1 -> {
                        categoryTab.visibility = View.GONE
                        adapter?.clear()
                        adapter?.setReplies(savedReplies)
                        if (savedReplies.size == 0) {
                            val noResults = findViewById<TextView>(R.id.no_data_found)
                            noResults.visibility = View.VISIBLE
                        } else {
                            val noResults = findViewById<TextView>(R.id.no_data_found)
                            noResults.visibility = View.GONE
                        }
                    }
                }
            }
        })
        categoryTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Filters by the category name, e.g. selecting position 2 passes "Festivals" to
                // the adapter.
                adapter?.filterByCategory(categories[tab.position])
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    /**
     * Restores the FAB and subtitle that onSearchOpened and onSearchQueryChanged hide.
     */
    override fun onSearchClosed() {
        fab?.visibility = View.VISIBLE
        subtitleView!!.visibility = View.VISIBLE
    }

    override fun onSearchItemClicked(item: MenuItem) {

    }

    override fun onSearchOpened() {
        fab!!.visibility = View.GONE
        subtitleView?.visibility = View.GONE
    }

    /**
     * Every query change re-filters the adapter's current list and keeps the FAB and subtitle
     * hidden while the user types.
     */
    override fun onSearchQueryChanged(query: String) {
        adapter?.filter(query)
        fab!!.visibility = View.GONE
        subtitleView!!.visibility = View.GONE
    }

    override fun onSearchSubmitted(query: String) {

    }

    /**
     * Logs the analytics event on every press; the activity is left only when closeSearch()
     * returns false, otherwise the press just closes the search.
     */
    override fun onBackPressed() {
        AnalyticsHelper.logEvent(activity, AnalyticsEvent.QuickReplyActivityBackBtnClicked.name, null)
        if (!toolbar!!.closeSearch()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_reply)
        uiMode2 = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        toolbar = findViewById<View>(R.id.quickReplyToolbar) as SearchAnimationToolbar
        toolbar?.setSupportActionBar(this)
        if(supportActionBar!=null){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        toolbar?.setOnSearchQueryChangedListener(this)
        toolbar?.setTitle("QuickReply")
        recyclerView = findViewById(R.id.recycler_view)
        tabLayout = findViewById(R.id.tab)
        categoryTab = findViewById(R.id.categoryTab)
        val db = DatabaseHandler(activity)
        // Runs before the adapter is created at the next steps; this works because tab callbacks
        // fire later and use safe calls.
        setupTabs()
        toolbar?.setTitleTextColor(if (uiMode2 == Configuration.UI_MODE_NIGHT_YES) Color.WHITE else resources.getColor(R.color.darkTheme))
        subtitleView = findViewById<View>(R.id.toolbar_subtitle) as TextView
        if (subtitleView != null) {
            subtitleView!!.text = getString(R.string.quick_reply_subtitle)
        }
        adapter = QuickReplyAdapter(this)
        // The callback is posted to the main thread, so it runs after onCreate returns, by which
        // time the adapter holds quickReplies and is attached to the RecyclerView.
        fetchTemplates()
        // When the caller asks to select a reply, the adapter shows its action controls and the
        // subtitle prompts for a choice.
        if (this.intent.getBooleanExtra(IntentExtra.SELECT_QUICK_REPLY.name, false)) {
            adapter?.setShowActions(true)
            subtitleView?.setText(getString(R.string.select_message))
        }
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Saved tab data, read once here; later additions are not reflected by this list in the
        // shown code.
        savedReplies.addAll(db.allQuickReplies)
        for(message in sampleMessages) {
            val reply = QuickReply()
            reply.message = message
            quickReplies.add(reply)
        }
        applyStatusBarTheme(R.color.colorPrimaryDark)
        // Appends the stored replies after the samples, e.g. 6 samples and 3 stored replies give 9
        // rows until a tab switch or template arrival replaces them.
        val dbHandler = DatabaseHandler(this)
        quickReplies.addAll(dbHandler.allQuickReplies)
        adapter?.setReplies(quickReplies)
        recyclerView?.adapter = adapter
        fab = findViewById(R.id.create_floatingactionbutton)
        // Opens the add dialog with a QuickReplyAddedListener bound to this activity and no
        // existing reply to edit.
        fab?.setOnClickListener { view: View ->
            val addQuickReplyDialog = SaveQuickReplyDialogFragment.newInstance(QuickReplyAddedListener(this),null)
            addQuickReplyDialog.show(supportFragmentManager, "Dialog Fragment")
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home is routed through onBackPressed so the analytics event and the search-closing rule
     * apply to the up button too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            toolbar?.openSearch()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProfileLoaded(user: User?) {

    }

    /**
     * Hides the select-all item each time the menu is prepared, as this screen offers only search.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_select_all).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

}
