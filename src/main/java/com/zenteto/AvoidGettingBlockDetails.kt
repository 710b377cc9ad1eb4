package com.zenteto

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torletor.basetools.ui.activity.BaseActivity

/** Tips for sending a campaign without getting the WhatsApp number blocked. */
class AvoidGettingBlockDetails : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avoid_getting_block)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.avoid_block_title)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tipsText)!!.text = Html.fromHtml(getString(R.string.avoid_block_tips))
    }
}
