/*
 * Offers three choices. Each stores a boolean under SENDING_TYPE in preferences, opens
 * CampaignStartActivity and closes this screen.
 */
package com.zenteto

import databinding.StartCampaignBinding
import app.util2.PreferenceUtils as PrefUtils
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.torletor.basetools.ui.activity.BaseActivity

class StartCampaignActivity : BaseActivity() {
    lateinit var binding: StartCampaignBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StartCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Start Campaign"
        // Stores true without an isMedia extra, so CampaignStartActivity sees the same preference
        // as with textButton but no extra.
        binding.mediaButton.setOnClickListener {
            PrefUtils.putBoolean(applicationContext, "SENDING_TYPE", true)
            val intent = Intent(
                this@StartCampaignActivity, CampaignStartActivity::class.java
            )
            startActivity(intent)
            // Finishing keeps this chooser off the back stack, so pressing back from
            // CampaignStartActivity skips it.
            finish()
        }
        // Stores the same value as mediaButton. The only difference passed on is the isMedia extra
        // set to true.
        binding.textButton.setOnClickListener {
            PrefUtils.putBoolean(applicationContext, "SENDING_TYPE", true)
            val intent = Intent(
                this@StartCampaignActivity,
                CampaignStartActivity::class.java
            )
            intent.putExtra("isMedia", true)
            startActivity(intent)
            finish()
        }
        binding.otherButton.setOnClickListener {
            // This is the only choice that stores false.
            PrefUtils.putBoolean(applicationContext, "SENDING_TYPE", false)
            val intent = Intent(
                this@StartCampaignActivity,
                CampaignStartActivity::class.java
            )
            startActivity(intent)
            finish()
        }
    }

    /**
     * Up simply finishes. The super call still runs, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


}
