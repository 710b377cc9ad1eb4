/*
 * Plays video URIs handed over in the intent and lets the user switch between them, pause or
 * resume, and share them all. The list goes to SplitVideoAdapter, which calls back onVideoSelected
 * to load a chosen URI into the single VideoView. A tap on the video reveals playBtn, whose icon
 * follows the player state. Setting pendingNavigation makes the next onResume call the rating
 * check once.
 */
package com.evmetro.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R
import app.analytics.AnalyticsEvent
import com.evmetro.constant.IntentExtraKey
import app.share.ShareChooserDialog
import app.adapters2.SplitVideoAdapter
import app.campaign.RatingManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torletor.basetools.analytics.Analytics
import com.torletor.basetools.ui.activity.BaseActivity

class SplitVideoActivity : BaseActivity(), SplitVideoAdapter.VideoPositionListener {
    private val TAG = "SplitVideoActivity"
    /**
     * The same list object goes to the adapter and the share chooser, and only this class can
     * replace it.
     */
    var videoUris: ArrayList<Uri> = ArrayList()
        private set
    private lateinit var videoPlayer: VideoView
    lateinit var playBtn: ImageView
        private set
    private lateinit var backBtn: ImageView
    var pendingNavigation = false
    private var hideRunnable: SplitVideoHideRunnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_video)

        playBtn = findViewById<ImageView>(R.id.splitVideoPlayBtn)!!
        backBtn = findViewById<ImageView>(R.id.splitBackBtn)!!
        videoUris =
            intent?.getParcelableArrayListExtra<Uri>(IntentExtraKey.SPLIT_VIDEOS.name) as ArrayList<Uri>
        videoUris.forEach {
            Log.d(TAG, "Video Uri ${it.path}")
        }
        videoPlayer = findViewById<VideoView>(R.id.splitVideoView)!!
        val recyclerView = findViewById<RecyclerView>(R.id.splitRecyclerView)!!
        recyclerView.adapter = SplitVideoAdapter(this, videoUris, this)

        //Try to pre select the first one
        if (videoUris.size > 0) {
            videoPlayer.setVideoURI(videoUris[0])
            videoPlayer.start()
        }

        // The pause icon matches the autostarted playback, and the button stays hidden until a
        // tap.
        playBtn.setImageResource(R.drawable.ic_baseline_pause_24)
        playBtn.visibility = View.GONE
        showFullScreenAd()
        setupListeners()
    }

    private fun setupListeners() {
        backBtn.setOnClickListener { onBackPressed() }
        findViewById<FloatingActionButton>(R.id.shareWithWhatsApp)!!.setOnClickListener {
            Analytics.logEvent(this, AnalyticsEvent.SplitVideoShared.name, null)
            ShareChooserDialog.showShareChooser(
                mActivity,
                videoUris,
                getString(R.string.post_long_video_status_note),
                null)
        }

        // A tap shows the button for 3000 ms. Each tap replaces any pending hide, so the period
        // restarts from the latest tap.
        videoPlayer.setOnClickListener {
            playBtn.visibility = View.VISIBLE
            hideRunnable?.let { videoPlayer.removeCallbacks(it) }
            hideRunnable = SplitVideoHideRunnable(this).also { videoPlayer.postDelayed(it, 3000) }
        }

        playBtn.setOnClickListener {

            // The choice follows the player's real state, and the icon then shows what the next
            // tap will do.
            if (videoPlayer.isPlaying) {
                videoPlayer.pause()
                playBtn.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
            } else {
                videoPlayer.start()
                playBtn.setImageResource(R.drawable.ic_baseline_pause_24)
            }
            // The button is hidden after each toggle, so another tap on the video is needed to
            // reach it again.
            playBtn.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        Log.d(TAG, "onResume: ${pendingNavigation}")
        // The flag is cleared after use, so the rating check runs once each time it is set.
        if (pendingNavigation) {
            val ratingManager = RatingManager()
            ratingManager.showRatingDialogWithCondition(mActivity,null)
            pendingNavigation = false
        }
        super.onResume()
    }

    override fun onVideoSelected(position: Int, uri: Uri, size: Int) {
        videoPlayer.setVideoURI(uri)
        videoPlayer.start()
        // Returns playBtn to the same hidden pause state as after onCreate, since the new URI
        // starts playing.
        playBtn.setImageResource(R.drawable.ic_baseline_pause_24)
        playBtn.visibility = View.GONE
    }

}
