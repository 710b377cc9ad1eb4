/*
 * Sets up the shared status screen for one fixed GIF folder on external storage, marked with
 * statusAppType 2. It relabels the filter text, hides the type selector and saved-status button,
 * and shows a bottom card that opens the GIF creator. The saved and current directories point at
 * the same folder, and the list loads from it only when the permission check passes.
 */
package com.evmetro.statussaver;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evmetro.R;
import app.util2.PermissionUtils;

import java.io.File;
import java.util.HashMap;

public final class GifCliphyDownloadActivity extends StatusSaverActivity {

    private HashMap viewCache;


    /**
     * Looks a view up once and reuses it after that. The map is created on first use. A null
     * lookup result is stored, but it is searched again on the next call because get returns null.
     */
    public View findViewCached(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View resultView = (View)this.viewCache.get(key);
        if (resultView == null) {
            resultView = this.findViewById(key);
            this.viewCache.put(key, resultView);
        }
        return resultView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the parent's onCreate
        // runs.
        statusAppType = 2;
        super.onCreate(savedInstanceState);
        this.txtFilter.setText(getString(R.string.gif_cliphy));
        this.txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.statusTypeSelectionLayout.setVisibility(View.GONE);
        TextView savedStatusButton = (TextView)this.findViewCached(R.id.bt_saved_status);
        savedStatusButton.setVisibility(View.GONE);
        savedStatusDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/Gif_Cliphy/");

        currentDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/Gif_Cliphy/");

        this.bottomCardView.setVisibility(View.VISIBLE);
        bottomIconImageView.setImageResource(R.drawable.gif_icon);
        this.bottomIconTextView.setText(getString(R.string.create_your_own_gify_message));
        this.bottomCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openGifCreator();
            }
        });
        if (PermissionUtils.checkAndRequestPermissions(this,  12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            this.loadStatusesAsync(currentDirectory, false);
        }
    }
}
