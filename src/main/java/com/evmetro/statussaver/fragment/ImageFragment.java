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
import com.bumptech.glide.e0.o.j_2;
import com.jsibbold.zoomage.ZoomageView;
import app.feedback.BaseFragment;
import app.util2.AppUtils;

public class ImageFragment extends BaseFragment {

    ZoomageView imageView;
    Uri videoUri;
    Bitmap bitmap;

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
        ProgressBar pB = (ProgressBar) view.findViewById(com.talrenix.filesharing.R.id.progress_bar);

        videoUri = getArguments().getParcelable(IntentExtraKey.file.toString());

        if (videoUri != null && videoUri.getPath().endsWith(".jpg") || videoUri.getPath().endsWith(".png")) {
            imageView.setVisibility(View.VISIBLE);
            pB.setVisibility(View.VISIBLE);

            com.bumptech.glide.c.w(getActivity())
                    .f()
                    .C0(videoUri)
                    .a(new com.bumptech.glide.e0.j_2()
                            .Z(R.drawable.ic_image)
                            .l(R.drawable.ic_image)
                            .c()
                            .i()
                            .m()
                            .j())
                    .N0(0.1f)
                    .w0(new j_2<Bitmap>() {
                        @Override
                        public void b(Bitmap bitmap, com.bumptech.glide.e0.p.d_2<? super Bitmap> transition) {
                            ImageFragment.this.bitmap = bitmap;
                            imageView.setImageBitmap(bitmap);
                            pB.setVisibility(View.GONE);
                        }
                    });

        } else {
            AppUtils.helper.loadImage(videoUri.getPath(), imageView);
        }
    }
}
