/*
 * Configures the shared status screen, marked with statusAppType 3, to list one fixed folder. It
 * hides the title, type selector and saved-status button, clears the filter icon and fills the
 * bottom card. The folder is loaded in onCreate and again in onRestart, each time only when the
 * read-storage permission check passes.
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

/**
 * Status screen for the TalrenixStatus folder. Its saved and current directories are the same
 * folder, and it shows a card that opens the create-status dialog.
 */
public final class WtDownloadActivity extends StatusSaverActivity {

    private HashMap viewCache;


    /**
     * Caches findViewById results in a map built on the first call. A null result is not reused,
     * so it is looked up again.
     */
    public View findViewCached(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View resultView = (View) this.viewCache.get(key);
        if (resultView == null) {
            resultView = this.findViewById(key);
            this.viewCache.put(key, resultView);
        }
        return resultView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the value is in place before any of the parent's setup
        // runs.
        statusAppType = 3;
        super.onCreate(savedInstanceState);
        this.statusTitleTv.setText(this.getString(R.string.wt_status_saved));
        this.titleLayout.setVisibility(View.GONE);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.statusTypeSelectionLayout.setVisibility(View.GONE);
        TextView savedStatusButton = (TextView) this.findViewCached(R.id.bt_saved_status);
        savedStatusButton.setVisibility(View.GONE);
        savedStatusDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/WhatstoolStatus/");

        currentDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/WhatstoolStatus/");

        this.bottomCardView.setVisibility(View.VISIBLE);
        bottomIconImageView.setImageResource(R.drawable.ic_create_status);
        this.bottomIconTextView.setText(this.getString(R.string.create_whatsapp_status));
        this.bottomCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showCreateStatusDialog();
            }
        });
        // Uses request code 12, as the other status screens do. If the check returns false,
        // nothing is loaded here.
        if (PermissionUtils.checkAndRequestPermissions(this, 12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            this.loadStatusesAsync(currentDirectory, false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart picks up files written to the folder while this screen was stopped.
        if (PermissionUtils.checkAndRequestPermissions(this, 12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            this.loadStatusesAsync(currentDirectory, false);
        }
    }
}
