/*
 * Shows one image whose Uri arrives in the fragment arguments under BundleKey.file, set by
 * newInstance. onViewCreated picks the viewer from the path suffix: a .jpg or .png path goes
 * through a Glide request into the ZoomageView, and any other path goes to
 * DialogHelper.helper.loadGif. The Bitmap handed to the callback is kept in the bitmap field.
 */
package app.status.preview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import app.feedback.BaseFragment;
import app.util2.DialogHelper;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;
import com.evmetro.constant.BundleKey;
import q7.i_2;
import r7.h_2;

public class ImageFragment extends BaseFragment {
    Uri fileUri;

    Bitmap bitmap;

    ZoomageView imageView;


    /**
     * Stores the Uri as a Parcelable under BundleKey.file.name(), while onViewCreated reads it
     * back with toString(), so both calls must yield the same key.
     */
    public static ImageFragment newInstance(Uri paramString) {
        Bundle localBundle = new Bundle();
        localBundle.putParcelable(BundleKey.file.name(), paramString);
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(localBundle);
        return imageFragment;
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_image, paramViewGroup, false);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);


        imageView = paramView.findViewById(R.id.image_view);
        final ProgressBar progressBar = paramView.findViewById(R.id.progress_bar);

        fileUri = (Uri) getArguments().getParcelable(BundleKey.file.toString());
        boolean isFilePng =  fileUri.getPath().endsWith(".png");

        boolean isFileJpg =  fileUri.getPath().endsWith(".jpg") ;
        // && binds tighter than ||, so this reads (fileUri != null && isFileJpg) || isFilePng. For
        // example, /a/b.png and /a/b.jpg take the Glide branch, and /a/b.gif falls to loadGif.
        if (fileUri != null && isFileJpg || isFilePng) {

            imageView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).e().load(fileUri).apply(((i_2) new i_2().Z(R.drawable.ic_image).l(R.drawable.ic_image).c().i().m()).j()).M0(0.1f).into(new h_2<Bitmap>() {
                public void i(Bitmap bitmap1, s7.b_2<? super Bitmap> transition) {
                    ImageFragment.this.bitmap = bitmap1;
                    // Reads the field assigned on the line above, so the view shows bitmap1.
                    imageView.setImageBitmap(bitmap);
                    progressBar.setVisibility(View.GONE);

                }
            });
        }
        else {

                DialogHelper.helper.loadGif(fileUri.getPath(), imageView);

        }

    }


}
