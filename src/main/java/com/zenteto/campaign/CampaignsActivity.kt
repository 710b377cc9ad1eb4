/*
 * Lists the user's campaigns from the server, lets the user filter them by search text, start a
 * new campaign, or export one campaign's stored business numbers to a CSV file. Each onResume
 * calls loadCampaigns, which rebuilds the shared campaigns list and the adapter's filtered copy,
 * then updateEmptyState toggles the empty view. Selecting a campaign shows a progress dialog,
 * loads its numbers from the local database off the main thread, and hands them to exportToCsv,
 * which dismisses that dialog on every outcome. Starting a new campaign first runs clear to wipe
 * earlier contact selections.
 */
package com.zenteto.campaign

import app.campaign.ui.CampaignListAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import android.widget.Toast
import androidx.core.view.MenuItemCompat
import api.ApiRepository
import api.CampaignRepository
import com.zenteto.constants.ScreenExtra as ConfigKey
import api.UploadCallback
import com.zenteto.CampaignStartActivity
import com.zenteto.db.GroupDatabase
import com.zenteto.db.campaign.Campaign
import com.zenteto.model.ResponseData
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.dao.BusinessNumber
import app.ui.binding.RecyclerScreenBinding
import com.opencsv.CSVWriter
import com.opencsv.ICSVWriter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.PreferenceUtils as PrefsHelper
import retrofit2.Response
import com.evmetro.ui.activity.BaseToolsActivity
import app.ui.CampaignListener
import ui.MenuIds
import app.ui.ViewIds
import app.util2.PreferenceUtils
import app.util2.ProgressDialogUtils
import java.io.File
import java.io.FileWriter

class CampaignsActivity : BaseToolsActivity() , CampaignListener {
    private val tag = "CampaignsActivity"
    lateinit var campaignsAdapter: CampaignListAdapter
    private val campaigns = ArrayList<Campaign>()

    lateinit var binding: RecyclerScreenBinding
    /**
     * The database is opened only on first access through the database getter, because the
     * activity context is needed.
     */
    private val databaseLazy: Lazy<GroupDatabase> =
        lazy { GroupDatabase.getInstance(this) }
    private val database: GroupDatabase
        get() {
            return databaseLazy.value
        }

    /**
     * Wipes state from an earlier campaign before a new one starts. The repository contacts are
     * cleared at once, but the preference removal and contact deletion run in a background
     * coroutine, so this returns before they finish.
     */
    fun clear() {
        CampaignRepository.clearContacts()
        CoroutineScope(Dispatchers.IO).launch {
            PrefsHelper.removePref(this@CampaignsActivity, ConfigKey.LAST_CAMPAIGN_SELECTION_LIST.name)

            // Both callbacks run on an io thread; the delete is skipped when the table is already
            // empty.
            database.contactDao().getAll().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe({
                    if (it.isNotEmpty()) {
                        database.contactDao().deleteAll()
                    }
                    // -1 marks that no group and no import are selected.
                    PreferenceUtils.putInt(context, ConfigKey.SELECTED_GROUP.name, -1)
                    PreferenceUtils.putLong(context, ConfigKey.SELECTED_IMPORT.name, -1)
                }, {
                    Log.d(tag, "clearThrowable: " + it.message)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setStatusBarColor(android.R.color.black)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(Html.fromHtml("<small>Campaigns</small>"))
            it.setSubtitle(Html.fromHtml("<small></small>"))
        }

        AnalyticsLogger.trackEvent(context, "CampaignsActivityOpen")

        binding.titleText?.text =
            Html.fromHtml("No Campaign Found !<br><small>Start new campaign Today</small>")
        binding.actionButton.setOnClickListener {
            onNewCampaignClick(it)
        }

        // The adapter receives the same campaigns list instance, so clearing or refilling it in
        // loadCampaigns is seen by the adapter; it also keeps a separate filtered list used for
        // search.
        campaignsAdapter = CampaignListAdapter(this, campaigns, this)

        binding.listView.adapter = campaignsAdapter


    }

    /**
     * Fetches campaigns and refills the list. The spinner is hidden and updateEmptyState runs on
     * each response path, failure included.
     */
    private fun loadCampaigns() {
        binding.progressBar.visibility = View.VISIBLE
        try {
            ApiRepository.getCampaign(object : UploadCallback {
                override fun onSuccess(response: Response<Any>) {
                    if (response.isSuccessful) {
                        val objectResponse = response.body()
                        val gson = Gson()
                        // The untyped body is turned back into JSON text so it can be read as a
                        // tree; only data.campaigns is used from it.
                        val json = gson.toJson(objectResponse)

                        val mainData = gson.fromJson(json, ResponseData::class.java)

                        val payload = JsonParser.parseString(json).asJsonObject
                            .getAsJsonObject("data")
                        if (payload.has("campaigns")) {
                            val campaignsObject = payload.getAsJsonObject("campaigns")
                            Log.i(tag, "onSuccessCampaignObject: ${gson.fromJson(campaignsObject,Campaign::class.java)}")
                            // "campaigns" is a JSON object keyed by campaign id, not an array;
                            // each value is deserialized into a Campaign, and the keys are
                            // dropped.
                            val campaignMap = campaignsObject.entrySet()
                            val campaignsList = campaignMap.map { entry ->
                                val campaignId = entry.key
                                val campaignJson = entry.value.asJsonObject // JsonElement as JsonObject
                                gson.fromJson(campaignJson, Campaign::class.java) // Deserialize JSON into Campaign
                            }
                            Log.d(tag, "onSuccessCampaignList: $campaignsList")
                            // An empty "campaigns" object clears the previously loaded list and
                            // adapter contents and hides the spinner.
                            if (campaignsList.isNotEmpty()) {
                                campaigns.clear()
                                campaigns.addAll(campaignsList)
                                // Reverses the server's entry order, so entries A, B, C are shown
                                // as C, B, A.
                                campaigns.reverse()
                                Log.i(tag, "getCampaignList: $campaignsList")

                                // The filtered list is reset to the full set, so results from an
                                // earlier search are replaced after a reload.
                                campaignsAdapter.getFilteredCampaigns().clear()
                                campaignsAdapter.getFilteredCampaigns().addAll(campaigns)
                                campaignsAdapter.notifyDataSetChanged()
                                binding.progressBar.visibility = View.GONE

                                AnalyticsLogger.trackEvent(context, "CampaignListLoaded")
                            } else {
                                campaigns.clear()
                                campaignsAdapter.getFilteredCampaigns().clear()
                                campaignsAdapter.notifyDataSetChanged()
                                binding.progressBar.visibility = View.GONE
                            }
                            // Runs after both branches so the empty view follows the new contents
                            // of campaigns.
                            updateEmptyState()


                            Log.d(tag, "onSuccessCampaignList: $campaignsList")
                        } else {
                            // With no "campaigns" key the current list is kept unchanged, and only
                            // the spinner and empty view are updated.
                            binding.progressBar.visibility = View.GONE
                            updateEmptyState()
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                        updateEmptyState()
                        Log.d(tag, "onSuccessGetCampaign: " + response.body())
                    }
                }

                // On network failure the previously loaded campaigns stay on screen.
                override fun onFailure(errorMessage: String?) {
                    binding.progressBar.visibility = View.GONE
                    updateEmptyState()
                    Log.d(tag, "onFailedGetCampaign: $errorMessage")
                }

            })
        } catch (e: java.lang.Exception) {
            Log.d(tag, "getCampaignListException: ${e.message}")
        }
    }

    private fun onNewCampaignClick(view: View) {
        AnalyticsLogger.logEvent(
            activity,
            AnalyticsEvent.StartNewCampaign.name,
            null
        )
        // Called before starting the next screen; its background work may still be running when
        // that screen opens.
        clear()
        val intent = Intent(activity, CampaignStartActivity::class.java)
        try {
            activity.startActivity(intent)
        } catch (activityNotFound: ActivityNotFoundException) {
        }

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(MenuIds.campaigns, menu)

        // The search item's action view is assumed to be a SearchView; the cast fails if the menu
        // defines another view.
        val searchView: SearchView = MenuItemCompat.getActionView(
            menu?.findItem(ViewIds.search)
        ) as SearchView

        // Set the query text listener to filter the list
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Perform filtering as the text changes
                campaignsAdapter.filterCampaigns(newText)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the user returns, such as after creating a
        // campaign.
        loadCampaigns()

    }

    // Shows the empty view only when there are no campaigns
    private fun updateEmptyState() {

        // Checks the full campaigns list, not the filtered one, so a search with no matches does
        // not show the empty view.
        binding.contentContainer.visibility = if (campaigns.size==0) View.VISIBLE else View.GONE
}




    /**
     * Writes one CSV file per campaign into a subfolder of shared storage and always dismisses the
     * progress dialog opened by onCampaignSelected.
     */
    private fun exportToCsv(businessNumbers: List<BusinessNumber>, campaign: Campaign) {
        // Get the external storage directory
        val directory = if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
            File(Environment.getExternalStorageDirectory().path + "/TalreNix")
        } else {
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS
                ).path + "/TalreNix"
            )
        }
        // Create the directory if it doesn't exist
        var success = false
        if (!directory.exists()) {
            // mkdir creates only the last folder, so the parent directory must already exist.
            success = directory.mkdir()
            Log.d("CSV_TAG", "Export CSV $success")
        }

        // Create a file name based on the campaign name
        val fileName = "BusinessNumbers_" + campaign.campaignName.toString().replace('/', '_').replace('\\', '_') + ".csv"

        // Check if the folder was successfully created or already existed
        if (directory.exists() || success) {


            // Create a file within the folder
            val filePath = "$directory/$fileName"
            var openWriter: ICSVWriter? = null
            try {
                val writer: ICSVWriter = CSVWriter(FileWriter(filePath))
                openWriter = writer
                // Write header
                val header = arrayOf("ID", "Number", "Name", "Email", "Website", "AnotherDetails")
                writer.writeNext(header)

                // Write data
                var index: Int = 0
                // The ID column is a running row number that starts at 1 for each file, not a
                // stored id.
                businessNumbers.forEach { businessNumber ->
                    index++
                    val row = arrayOf(
                        index.toString(),
                        businessNumber.number.toString(),
                        businessNumber.name,
                        businessNumber.email,
                        businessNumber.website,
                        businessNumber.anotherDetails
                    )
                    writer.writeNext(row)
                }

                // Closing flushes the buffered rows to disk, so it must happen before the success
                // message.
                writer.close()
                ProgressDialogUtils.dismissProgress()
                Toast.makeText(
                    this,
                    "CSV file saved in $filePath",
                    Toast.LENGTH_LONG
                )
                    .show()
            } catch (e: Throwable) {
                // Closes a writer left open by a failed write; any error thrown while closing is
                // ignored so the user still gets the failure message.
                runCatching { openWriter?.close() }
                ProgressDialogUtils.dismissProgress()
                Log.d("TAG", "exportToCsvCampaign: " + e.message)
                Toast.makeText(this, "Error exporting CSV file", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Reached when the folder neither existed nor could be created.
            ProgressDialogUtils.dismissProgress()
            Toast.makeText(this, "Error exporting CSV file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by the adapter when a campaign is picked. Numbers are looked up by campaign name, so
     * campaigns that share a name export the same rows.
     */
    override fun onCampaignSelected(campaign: Campaign) {
        ProgressDialogUtils.showProgress(this, "Please wait...")

        database.businessNumberDao().getContacts(campaign.campaignName.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                exportToCsv(it, campaign)
            }, {
                // On a load error the export is skipped, so the dialog is dismissed here instead.
                ProgressDialogUtils.dismissProgress()
                Log.d(tag, "getContactsThrowable: " + it.message)
                Toast.makeText(this, "Error loading contacts", Toast.LENGTH_SHORT).show()
            })
    }

}
