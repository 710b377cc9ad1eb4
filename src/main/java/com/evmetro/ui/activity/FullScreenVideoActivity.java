/*
 * Plays one video full screen from a Uri string in the intent and loops it once the player is
 * ready. A tap on the video pauses it and stores the position in savedPosition; the next tap seeks
 * back there and plays. onPause and onResume use the same field, so the position survives leaving
 * the screen. The floating button shares the same Uri through AppUtils.shareFile.
 */
package com.evmetro.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.evmetro.R;
import app.util2.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.util2.PermissionUtils;

public class FullScreenVideoActivity extends BaseToolsActivity {

    /**
     * Playback position in milliseconds, as returned by VideoView.getCurrentPosition; it stays 0
     * until the first pause.
     */
    int savedPosition;
    private ImageView placeholderImage;
    private VideoView videoView;
    private ProgressBar loadingProgress;
    private FloatingActionButton shareFab;
    private Uri videoUri;

    public void onCloseClicked(View view) {
        supportFinishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the image screen's layout and looks up its views by id.
        setContentView(R.layout.activity_full_screen_image);
        placeholderImage = findViewById(R.id.image_view);
        videoView = findViewById(R.id.videoView);
        loadingProgress = findViewById(com.talrenix.filesharing.R.id.progress_bar);
        loadingProgress.setVisibility(View.VISIBLE);
        placeholderImage.setVisibility(View.GONE);

        videoView.setVisibility(View.VISIBLE);
        String videoUrl;
        videoUrl = getIntent().getStringExtra("url");
        // A non-empty notification_data extra overrides url. At least one of them must be present,
        // since Uri.parse throws on null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("notification_data"))) {
            videoUrl = getIntent().getStringExtra("notification_data");
        }

        boolean apiUrl = videoUrl != null ? videoUrl.contains("http") : false;

        videoUri = Uri.parse(videoUrl);
        videoView.setVideoURI(videoUri);
        // The spinner stays until the player is prepared; playback starts only then, and it loops.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                loadingProgress.setVisibility(View.GONE);
                videoView.start();
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    savedPosition = videoView.getCurrentPosition();
                    videoView.pause();

                } else {
                    // Resumes from the position stored on the last pause, for example 12500 ms.
                    videoView.seekTo(savedPosition);
                    videoView.start();
                }
            }
        });
        onColorModeChanged(R.color.colorAccent);
        shareFab = (FloatingActionButton) findViewById(R.id.selectContactFabButton);
        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.shareFile(FullScreenVideoActivity.this, "", videoUri);
            }
        });
        showInterstitialIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the position before pausing, so onResume can seek back to it.
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 11 is matched; other codes reach just the super call.
        switch (requestCode) {
            case 11: {
                PermissionUtils.isPermissionGranted(requestCode, 11, grantResults);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Seeks first, then resume() reopens the video; on the first resume savedPosition is
            // 0, so playback starts from the beginning.
            videoView.seekTo(savedPosition);
            videoView.resume();
        }
    }
}
