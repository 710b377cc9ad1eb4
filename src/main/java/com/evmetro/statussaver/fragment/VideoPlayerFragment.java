/*
 * Plays one video from a Uri with its own controls. ButterKnife binds the views, the Uri comes
 * from the arguments, and a still frame with a play button is shown until the user taps. Once the
 * player is prepared, a Runnable reposts itself every second to move the seek bar and update the
 * elapsed time and play/pause icon, until onDestroyView removes it. Taps on the icon or the video
 * go through togglePlayback, and user drags on the seek bar seek the video.
 */
package com.evmetro.statussaver.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmetro.R;
import com.evmetro.constant.IntentExtraKey;
import app.share.ShareHelper;
import com.jsibbold.zoomage.ZoomageView;
import com.torletor.basetools.BaseAdFragment;

public class VideoPlayerFragment extends BaseAdFragment {

    @BindView(R.id.image_view)
    ZoomageView imageView;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(com.talrenix.filesharing.R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.playImageView)
    ImageView playImageView;

    @BindView(R.id.currentProgressTimeText)
    TextView currentProgressTimeText;

    @BindView(R.id.durationText)
    TextView durationText;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.videoControllerView)
    RelativeLayout videoControllerView;

    Uri videoUri;

    /**
     * Position in ms saved on pause and sought back to on resume; it starts at 0.
     */
    int playbackPosition;

    /**
     * Null until the first onPrepared, which togglePlayback uses to tell whether the video is
     * ready.
     */
    private Runnable progressUpdater;

    public static VideoPlayerFragment newInstance(Uri uri) {
        Bundle argument = new Bundle();
        argument.putParcelable(IntentExtraKey.file.name(), uri);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Only user drags seek. The updater's own setProgress calls also reach onProgressChanged with
     * fromUser false and are ignored, so they do not seek the video every second. Progress is in
     * ms because the max is the duration.
     */
    private SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
    }

    /**
     * Every call shows the video in place of the poster. For example, pausing at 3000 ms saves
     * that position, and the next call seeks to 3000 and starts.
     */
    private void togglePlayback() {
        videoView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        playImageView.setVisibility(View.GONE);
        // The spinner stays visible until onPrepared creates the updater and hides it.
        progressBar.setVisibility(progressUpdater == null ? View.VISIBLE : View.GONE);
        if (videoView.isPlaying()) {
            playbackPosition = videoView.getCurrentPosition();
            videoView.pause();
        } else {
            videoView.seekTo(playbackPosition);
            videoView.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs VideoPlayerFragment_ViewBinding, which assigns the @BindView fields; it must come
        // before any of them is used below.
        ButterKnife.bind(this, view);

        videoUri = getArguments().getParcelable(IntentExtraKey.file.toString());

        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // The source is set now so the player prepares while only the poster is visible.
        videoView.setVideoURI(videoUri);
        com.bumptech.glide.Glide.with(getActivity())
                .load(videoUri)
                .into(imageView);
        playImageView.setVisibility(View.VISIBLE);

        MediaController mediaController = new MediaController(getActivity());
        mediaController.setVisibility(View.GONE);

        progressBar.setVisibility(View.GONE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                durationText.setText(ShareHelper.formatDuration(videoView.getDuration()));
                // The max is the duration in ms, e.g. for a 90000 ms video, progress 45000 puts
                // the thumb halfway.
                seekbar.setMax(videoView.getDuration());
                // If the player is prepared again, the old runnable is removed before a new one is
                // made, so only one loop runs.
                if (progressUpdater != null) {
                    seekbar.removeCallbacks(progressUpdater);
                    playImageView.removeCallbacks(progressUpdater);
                }
                progressUpdater = createProgressUpdater(videoView, seekbar, playImageView);
                // The first run is a second after preparing; later runs repost on playImageView,
                // which is why callbacks are cleared on both views.
                seekbar.postDelayed(progressUpdater, 1000);
                videoControllerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

        videoView.setMediaController(mediaController);
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayback();
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayback();
            }
        });

        seekbar.setOnSeekBarChangeListener(createSeekBarListener());
    }

    @Override
    public void onDestroyView() {
        // Removing the loop here stops it touching views after they are destroyed; nulling it
        // makes togglePlayback show the spinner again until the next onPrepared.
        if (progressUpdater != null) {
            seekbar.removeCallbacks(progressUpdater);
            playImageView.removeCallbacks(progressUpdater);
            progressUpdater = null;
        }
        super.onDestroyView();
    }

    // Refreshes the seek bar, elapsed time and play/pause icon once a second.
    private Runnable createProgressUpdater(final VideoView videoView, final SeekBar seekBar, final ImageView playImage) {
        // Keeps running while the video is paused, so the icon always follows the player's state.
        return new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(videoView.getCurrentPosition());
                currentProgressTimeText.setText(ShareHelper.formatDuration(videoView.getCurrentPosition()));
                playImage.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                playImage.postDelayed(this, 1000);
            }
        };
    }

    /**
     * Acts only while the fragment is visible and the Uri path ends in .mp4. Losing the hint
     * pauses a playing video, and gaining it starts a stopped one in place of the poster without
     * seeking to the saved position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            try {
                if (!isVisibleToUser) {
                    if (videoView != null && videoView.isPlaying()) {
                        if (videoUri != null && videoUri.getPath().endsWith(".mp4")) {
                            playImageView.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.pause();
                        }
                    }

                }

                if (isVisibleToUser) {
                    if (videoView != null && !videoView.isPlaying()) {
                        if (videoUri != null && videoUri.getPath().endsWith(".mp4")) {
                            playImageView.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.start();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
