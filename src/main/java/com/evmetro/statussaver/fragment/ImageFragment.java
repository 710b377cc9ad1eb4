/*
 * Shows one image, given as a Uri, in a zoomable view. newInstance stores the Uri in the
 * fragment's arguments, and onViewCreated reads it back and hands it to Glide. Glide fills the
 * ZoomageView once the bitmap is decoded and then hides the progress bar, and the decoded bitmap
 * is also kept in a field.
 */
package com.evmetro.statussaver.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.evmetro.R;
import com.evmetro.constant.IntentExtraKey;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jsibbold.zoomage.ZoomageView;
import com.torletor.basetools.BaseAdFragment;

public class ImageFragment extends BaseAdFragment {

    ZoomageView imageView;
    Uri videoUri;
    Bitmap bitmap;

    /**
     * The Uri travels in the arguments Bundle, written under the enum's name(), so it is restored
     * when the system recreates the fragment.
     */
    public static ImageFragment newInstance(Uri uri) {
        Bundle argument = new Bundle();
        argument.putParcelable(IntentExtraKey.file.name(), uri);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ZoomageView) view.findViewById(R.id.image_view);
        ProgressBar progressBar = (ProgressBar) view.findViewById(com.talrenix.filesharing.R.id.progress_bar);

        // Read with toString() while newInstance writes with name(); the two must give the same
        // string or this returns null.
        videoUri = getArguments().getParcelable(IntentExtraKey.file.toString());

        if (videoUri != null && videoUri.getPath().endsWith(".jpg") || videoUri.getPath().endsWith(".png")) {
            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // thumbnail(0.1f) can first deliver a copy at a tenth of the size, e.g. 108 px wide
            // for a 1080 px image, so the target may be called twice. Placeholder and error both
            // show the ic_image drawable.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(videoUri)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_image)
                            .error(R.drawable.ic_image))
                    .thumbnail(0.1f)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Each delivery replaces the kept bitmap, so the full-size one wins
                            // when it arrives last.
                            ImageFragment.this.bitmap = bitmap;
                            imageView.setImageBitmap(bitmap);
                            progressBar.setVisibility(View.GONE);
                        }
                    });

        } else {
            // Loads the Uri's path string rather than the Uri itself and lets Glide set the view
            // directly, without touching the progress bar.
            Glide.with(getActivity()).load(videoUri.getPath()).into(imageView);
        }
    }
}
