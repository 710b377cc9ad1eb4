/*
 * Binds the activity_split_video layout. inflate builds the tree, bind finds seven views by id,
 * and the private constructor stores them with the ConstraintLayout root. The views are a
 * VideoView, a RelativeLayout, a play ImageView, a back ImageView, a RecyclerView, a
 * FloatingActionButton and a plain View. Any missing id ends bind with a NullPointerException
 * naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

public final class SplitVideoBinding implements ViewBinding {
    /**
     * Typed as plain View and found under the generic id R.id.view, so any widget type in the XML
     * satisfies this lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FloatingActionButton shareWithWhatsAppButton;

    @NonNull
    public final ImageView splitBackButton;

    @NonNull
    public final RecyclerView splitRecyclerView;

    @NonNull
    public final ImageView splitVideoPlayButton;

    @NonNull
    public final VideoView splitVideoView;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * dividerView is the last argument although it is the first field declared, and bind passes it
     * last to match. The back and play ImageViews are adjacent and share a type, so swapping them
     * in bind compiles but binds the wrong widget.
     */
    private SplitVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton shareWithWhatsAppButton, @NonNull ImageView splitBackButton,
            @NonNull RecyclerView splitRecyclerView, @NonNull ImageView splitVideoPlayButton,
            @NonNull VideoView splitVideoView, @NonNull RelativeLayout videoLayout,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.shareWithWhatsAppButton = shareWithWhatsAppButton;
        this.splitBackButton = splitBackButton;
        this.splitRecyclerView = splitRecyclerView;
        this.splitVideoPlayButton = splitVideoPlayButton;
        this.splitVideoView = splitVideoView;
        this.videoLayout = videoLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplitVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplitVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching happens by hand below, and a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_split_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitVideoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            // Ids ending in Btn feed fields ending in Button, and shareWithWhatsApp feeds
            // shareWithWhatsAppButton. The R.id name, not the field name, must match the XML.
            id = R.id.shareWithWhatsApp;
            FloatingActionButton shareWithWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
            if (shareWithWhatsAppButton == null) {
                break missingId;
            }

            id = R.id.splitBackBtn;
            ImageView splitBackButton = ViewBindings.findChildViewById(rootView, id);
            if (splitBackButton == null) {
                break missingId;
            }

            id = R.id.splitRecyclerView;
            RecyclerView splitRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (splitRecyclerView == null) {
                break missingId;
            }

            id = R.id.splitVideoPlayBtn;
            ImageView splitVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (splitVideoPlayButton == null) {
                break missingId;
            }

            id = R.id.splitVideoView;
            VideoView splitVideoView = ViewBindings.findChildViewById(rootView, id);
            if (splitVideoView == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // Looked up last, so this id is reported missing only when every earlier lookup has
            // succeeded.
            id = R.id.view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // All seven views were found. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new SplitVideoBinding((ConstraintLayout) rootView, shareWithWhatsAppButton,
                    splitBackButton, splitRecyclerView, splitVideoPlayButton, splitVideoView,
                    videoLayout, dividerView);
        }
        // Converts the failed id into its resource name, so a missing splitVideoView is reported
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
