/*
 * Shows a share prompt on the rating layout and fills its image and texts in code. The close icon
 * goes back. The action card shares a download message, adding an image only when storage
 * permission is granted, the saved network type is 4G or WIFI and the drawable loads, and then
 * goes back too.
 */
package com.torletor.basetools.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import app.util2.AppUtils;
import app.util2.NetworkUtils;
import app.util2.PermissionUtils;

import java.util.HashMap;
import java.util.Objects;

public final class SharingActivity extends BaseActivity {

    /**
     * Maps view ids to views for findCachedView and is created on first lookup.
     */
    private HashMap viewCache;
    /**
     * Request code handed to PermissionUtils together with the storage permission check.
     */
    private final int permissionRequestCode = 12;

    // Looks up a view once and keeps it for later calls.
    public View findCachedView(int id) {
        // A missing entry, including a cached null from a failed lookup, makes findViewById run
        // again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final int getPermissionRequestCode() {
        return permissionRequestCode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the rating layout, and the image and texts set below turn it into a share prompt.
        setContentView(R.layout.activity_rating);

        ImageView closeImageView = (ImageView) findCachedView(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // Defaults to WIFI, so the image share stays possible when the type is not read. On
        // Android 10 (Q) and above the lookup is skipped, and an exception also keeps the default.
        String networkType = "WIFI";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                networkType = NetworkUtils.instance.getNetworkType2(this.activity);
            } catch (Exception e) {
                // keep the default network type
            }
        }

        ImageView topImage = (ImageView) findCachedView(R.id.topImage);
        topImage.setImageResource(R.drawable.ic_share_app_ill);
        TextView titleTextView = (TextView) findCachedView(R.id.titleTextView);
        titleTextView.setText("Enjoying the app\nShare App! ");
        TextView subtitleTextView = (TextView) findCachedView(R.id.subtitleTextView);
        subtitleTextView.setText("If you are using our app,\n we would appreciate you share the app!");
        TextView actionButtonText = (TextView) findCachedView(R.id.actionButtonText);
        actionButtonText.setText("Share the App now");
        // networkType is reassigned above, so this unchanging copy is what the click listener
        // captures.
        String savedNetworkType = networkType;

        CardView rateUsView = (CardView) findCachedView(R.id.rateUsView);
        rateUsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    Activity mActivity1;
                    String downloadText;
                    // The image path runs only when checkAndRequestPermissions returns true. Any
                    // other network type than 4G or WIFI, or a null drawable, falls back to
                    // sharing the text alone.
                    if (PermissionUtils.checkAndRequestPermissions(activity, getPermissionRequestCode(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (Objects.equals(savedNetworkType, "4G") || Objects.equals(savedNetworkType, "WIFI")) {
                            // The drawable is converted twice: once for the null check and again
                            // for the share.
                            if (AppUtils.getImageFromDrawable(activity, R.drawable.whatstools_share_message_wa) != null) {
                                Activity mActivity = activity;
                                AppUtils.shareTextWithImage(mActivity, mActivity.getResources().getString(R.string.download_talrenix),
                                        AppUtils.getImageFromDrawable(activity, R.drawable.whatstools_share_message_wa));
                            } else {
                                mActivity1 = activity;
                                downloadText = mActivity1.getResources().getString(R.string.download_talrenix);
                                AppUtils.shareText(mActivity1, downloadText);
                            }
                        } else {
                            mActivity1 = activity;
                            downloadText = mActivity1.getResources().getString(R.string.download_talrenix);
                            AppUtils.shareText(mActivity1, downloadText);
                        }
                    } else {
                        mActivity1 = activity;
                        downloadText = mActivity1.getResources().getString(R.string.download_talrenix);
                        AppUtils.shareText(mActivity1, downloadText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Leaves the screen after every tap, whichever share branch ran or failed.
                onBackPressed();
            }
        });

    }
}
