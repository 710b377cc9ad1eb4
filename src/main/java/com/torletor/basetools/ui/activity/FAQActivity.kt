/*
 * Fetches a JSON document from a fixed URL and shows it through a list adapter. onCreate sets up
 * the layout and adapter, then launches a coroutine on the main thread. That coroutine runs the
 * blocking Retrofit call on the IO dispatcher and passes only a successful, non-null body to the
 * adapter. The job is kept so that onDestroy can cancel it.
 */
package com.torletor.basetools.ui.activity

import adapter.FaqAdapter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torletor.basetools.wtbApi.WtbApiInterface
import databinding.ActivityFaqBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.RetrofitClient

class FAQActivity : AppCompatActivity() {
    lateinit var binding: ActivityFaqBinding
    private var adapter = FaqAdapter()
    private val tag = "FAQActivity"
    private var faqJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFaqBinding.inflate(layoutInflater)
        // supportActionBar stays null until setSupportActionBar runs, so the title and up-button
        // calls must come after it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("FAQ")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(binding.root)

        binding.recyclerView.setAdapter(adapter)


        // This scope is not tied to the activity lifecycle, so keeping the Job is the only way to
        // stop it later.
        faqJob = CoroutineScope(Dispatchers.Main).launch {

            // execute() blocks, so it runs on the IO dispatcher; withContext then returns the
            // Response, or null, on the main thread.
            val response = withContext(Dispatchers.IO) {
                val wai = RetrofitClient.getRetrofit()?.create(WtbApiInterface::class.java)

                // A thrown exception or a null Retrofit instance both give null here.
                try {
                    wai?.fetchFaq("https://resources.example/app/faq.json")?.execute()
                } catch (e: Exception) {
                    Log.i(tag, "onCreateException: " + e.message)
                    null
                }
            }

            // Failed responses and empty bodies are dropped without a message, so the list stays
            // as it was.
            if (response != null && response.isSuccessful && response.body() != null) {
                Log.i(tag, "onCreateFetchFaq: " + response.body())
                adapter.setData(response.body())
            }
        }
    }

    override fun onDestroy() {
        faqJob?.cancel()
        faqJob = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
