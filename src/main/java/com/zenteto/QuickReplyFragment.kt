/*
 * Shows quick replies in two tabs, downloaded templates and saved replies, which share one
 * QuickReplyAdapter whose contents are swapped on each tab change. onViewCreated looks up the
 * views, builds the tabs, creates the adapter and starts the asynchronous template download. It
 * fills the list at first with built-in sample phrases plus the replies stored in
 * QuickReplyRepository. The reply lists are kept in fields so that tab switches, the download
 * callback and ReplySavedHandler can all refill the adapter. A search toolbar filters the adapter,
 * and an intent flag turns on selection mode.
 */
package com.zenteto

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ProfileView as UserListener
import app.dao.QuickReplyRepository
import app.feedback.BaseFragment
import app.ui.LayoutIds
import ui.StringIds
import app.ui.ViewIds
import com.zenteto.constants.MessageExtra as IntentExtra
import com.zenteto.model.QuickReply
import com.zenteto.model.TemplateResponse
import com.zenteto.viewmodel.QuickReplyInterface
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.torletor.basetools.login.User
import app.network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuickReplyFragment : BaseFragment(), SearchAnimationToolbar.SearchQueryListener, UserListener {
    private var recyclerView: RecyclerView? = null
    private var adapter: QuickReplyAdapter? = null
    private var addButton: FloatingActionButton? = null
    private lateinit var no_data_found: TextView
    private var hintView: TextView? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var categoryTab: TabLayout
    private lateinit var progressBar: ProgressBar

    /**
     * Built-in phrases that onViewCreated wraps as QuickReply objects for the list shown before
     * any tab change.
     */
    private val sampleMessages = arrayOf(
        "Hi, How are you?",
        "Where are you?",
        "When will you reach?",
        "I have reached home.",
        "Have you had dinner?",
        "Where will we meet?"
    )

    /**
     * onTabSelected switches on the position of each label, so reordering them changes which list
     * each tab shows.
     */
    private val mainTabs = arrayOf("Templates", "Saved")
    /**
     * The label at the selected position is passed as the category to filterByCategory.
     */
    private val categoryNames = arrayOf("All", "Greetings", "Festivals", "Sales")

    private val sampleReplies = mutableListOf<QuickReply>()
    /**
     * Filled from the repository in onViewCreated and appended to by ReplySavedHandler; tab 1
     * shows it.
     */
    val savedReplies = mutableListOf<QuickReply>()
    /**
     * Rebuilt from each download that returns templates; tab 0 shows it.
     */
    val templateReplies = ArrayList<QuickReply>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the host before the base class's onCreate runs.
        setHostActivity(activity as Activity)
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    companion object {
        fun newInstance(): QuickReplyFragment {
            val args = Bundle()
            val fragment = QuickReplyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentQuickReply, container, false)
    }

    override
    fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onUserUpdated(user: User?) {

    }

    /**
     * Must run after onViewCreated has bound progressBar and tabLayout, since the callbacks use
     * both. Retrofit delivers the callbacks on the main thread, so they touch the views directly.
     */
    private fun loadTemplates() {
        val api = RetrofitClient.getRetrofit()!!.create(QuickReplyInterface::class.java)
        progressBar.visibility = View.VISIBLE
        api.fetchTemplate("https://cdn.example/json/quick_reply.json")
            .enqueue(object : Callback<TemplateResponse> {
                override fun onResponse(
                    call: Call<TemplateResponse>,
                    response: Response<TemplateResponse>
                ) {
                    // A null body, as on an error status, or null templates leaves templateReplies
                    // and the adapter as they were. Otherwise the list is cleared and rebuilt,
                    // copying only message and category.
                    response.body()?.templates?.let {
                        templateReplies.clear()
                        it.forEach {
                            Log.d("QuickReply", "onResponse: $it")
                            val reply = QuickReply()
                            reply.message = it.message
                            reply.category = it.category
                            templateReplies.add(reply)
                            // The adapter is refilled only while tab 0 is selected, and this runs
                            // once per item, with the last pass using the complete list. On tab 1
                            // the templates wait for the next switch to tab 0.
                            if (tabLayout.selectedTabPosition == 0) {
                                adapter?.apply {
                                    clear()
                                    updateReplies(templateReplies)
                                }
                            }
                        }
                    }
                    // Hidden on every response, including one with a null body.
                    progressBar.visibility = View.GONE
                }

                override fun onFailure(call: Call<TemplateResponse>, t: Throwable) {
                    Log.d("QuickReply", "onFailure: ${t.message}")
                    progressBar.visibility = View.GONE
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNightMode(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        recyclerView = view.findViewById(ViewIds.recyclerView)
        no_data_found = view.findViewById<TextView>(ViewIds.noDataFound)!!
        progressBar = view.findViewById<ProgressBar>(ViewIds.progressBar)!!
        // These lookups must come before setupTabs, which adds tabs and listeners to both layouts.
        tabLayout = view.findViewById<TabLayout>(ViewIds.tabLayout)!!
        categoryTab = view.findViewById<TabLayout>(ViewIds.categoryTab)!!
        val repository = QuickReplyRepository(hostActivity!!)
        setupTabs()
        view.findViewById<AppBarLayout?>(ViewIds.appBarLayout)?.visibility = View.GONE

        hintView = view.findViewById<View>(ViewIds.hintText) as TextView
        hintView?.text = getString(StringIds.quickReplyHint)

        adapter = QuickReplyAdapter(hostActivity!!)
        // The callback runs only after this method returns. It replaces the initial list if tab 0
        // is still selected then.
        loadTemplates()
        val intent = hostActivity!!.intent
        // When the intent carries SELECT_QUICK_REPLY as true, the adapter enters selection mode
        // and the hint changes. Without the extra, the default is false.
        if (intent.getBooleanExtra(IntentExtra.SELECT_QUICK_REPLY.name, false)) {
            adapter?.setSelectionMode(true)
            hintView?.text = getString(StringIds.selectQuickReplyHint)
        }

        recyclerView?.layoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)


        val changedList = repository.allQuickReplies
        savedReplies.clear()
        savedReplies.addAll(changedList)

        sampleReplies.clear()
        sampleMessages.forEach {
            val sampleReply = QuickReply()
            sampleReply.message = it
            sampleReplies.add(sampleReply)
        }
        val quickReplyRepository = QuickReplyRepository(hostActivity!!)
        // This local shadows the field, so a second repository query supplies the stored replies
        // that follow the samples.
        val savedReplies = quickReplyRepository.allQuickReplies
        sampleReplies.addAll(savedReplies)
        // The first list shown is the samples plus the stored replies, although tab 0 is labelled
        // for templates. It stays until the download or a tab change replaces it.
        adapter?.updateReplies(sampleReplies)
        recyclerView?.adapter = adapter
        addButton = view.findViewById(ViewIds.addButton)
        addButton?.setOnClickListener { showAddDialog() }
    }

    private fun showAddDialog() {
        // The handler keeps a reference to this fragment so that a saved reply lands in
        // savedReplies. The dialog is shown only while an activity is attached.
        val dialog = QuickReplyDialogFragment.newInstance(ReplySavedHandler(this), null)
        activity?.supportFragmentManager?.let {
            dialog.show(it, "Dialog Fragment")
        }
    }

    private fun setupTabs() {
        categoryTab.visibility = View.VISIBLE
        // Tabs are added before the listeners are attached, so the automatic selection of each
        // layout's first tab does not reach onTabSelected.
        mainTabs.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it))
        }
        categoryNames.forEach {
            categoryTab.addTab(categoryTab.newTab().setText(it))
        }
        // Tab 0 shows the downloaded templates, tab 1 the saved replies
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        adapter?.apply {
                            clear()
                            updateReplies(templateReplies)
                        }
                        categoryTab.visibility = View.VISIBLE
                        // An empty list shows the no-data label, for example before the download
                        // has returned or after it failed.
                        if (templateReplies.size == 0) {
                            no_data_found.visibility = View.VISIBLE
                        } else {
                            no_data_found.visibility = View.GONE
                        }
                    }

                    1 -> {
                        // The category strip is shown only with the templates tab.
                        categoryTab.visibility = View.GONE
                        adapter?.apply {
                            clear()
                            updateReplies(savedReplies)
                        }
                        if (savedReplies.size == 0) {

                            no_data_found.visibility = View.VISIBLE
                        } else {
                            no_data_found.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        categoryTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position indexes categoryNames, so "All" at position 0 is passed like
                // any other name.
                adapter?.filterByCategory(categoryNames[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    // Adds a newly saved reply and switches to the saved tab
    class ReplySavedHandler(private val owner: QuickReplyFragment) : OnReplySavedListener {
        override fun onReplySaved(reply: QuickReply?) {
            // A null reply is ignored. Selecting tab 1 refills the adapter through onTabSelected.
            // If tab 1 is already selected, TabLayout calls onTabReselected instead, which does
            // nothing here, so the direct updateReplies call is what shows the new reply.
            reply?.let {
                owner.onFeatureUsed()
                owner.savedReplies.add(it)
                owner.no_data_found.visibility = View.GONE
                owner.adapter?.updateReplies(owner.savedReplies)
                if (owner.tabLayout.tabCount > 1)
                    owner.tabLayout.getTabAt(1)?.select()
            }
        }
    }

    /**
     * Implemented by ReplySavedHandler, which ignores a null reply.
     */
    interface OnReplySavedListener {
        fun onReplySaved(reply: QuickReply?)
    }

    override fun onSearchOpened() {
        // The !! here and in the two methods below throws if search events arrive before
        // onViewCreated has set these views.
        addButton!!.visibility = View.GONE
        hintView?.visibility = View.GONE
    }

    override fun onSearchClosed() {
        addButton?.visibility = View.VISIBLE
        hintView!!.visibility = View.VISIBLE
    }

    override fun onSearchQueryChanged(query: String) {
        // Filtering runs on every change to the query, which is why submitting the query needs no
        // action.
        adapter?.filter(query)
        addButton!!.visibility = View.GONE
        hintView!!.visibility = View.GONE
    }

    override fun onSearchQuerySubmitted(query: String) {}

    override fun onSelectAllMenuClicked(item: MenuItem) {}
}
