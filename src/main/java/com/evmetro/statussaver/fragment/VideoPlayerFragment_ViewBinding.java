/*
 * Assigns VideoPlayerFragment's @BindView fields from an inflated view, in the form
 * ButterKnife.bind finds by class name and calls. Each lookup requires the view to exist with the
 * given type, and the quoted string names the field in the error raised when it does not.
 */
package com.evmetro.statussaver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.evmetro.R;
import com.jsibbold.zoomage.ZoomageView;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
    /**
     * All eight fields are set in declaration order; the first missing or mismatched view throws
     * and leaves the later fields unset.
     */
    public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View view) {
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.image_view, "field 'imageView'", ZoomageView.class);
        target.videoView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoView'", VideoView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(view, com.talrenix.filesharing.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.playImageView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.playImageView, "field 'playImageView'", ImageView.class);
        target.currentProgressTimeText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.currentProgressTimeText, "field 'currentProgressTimeText'", TextView.class);
        target.durationText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.durationText, "field 'durationText'", TextView.class);
        target.seekbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.videoControllerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.videoControllerView, "field 'videoControllerView'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
