/*
 * Shows saved split videos through the shared status screen, marked with statusAppType 4. The
 * intent drives it: folderName picks either the split-videos root or one sub folder, isFolderClick
 * shows the share-all button, and isFolderEnable is passed on to loadStatusesAsync. The folder
 * path depends on the Android version and becomes both the current and the saved directory.
 * Loading starts only when the read-storage permission check passes.
 */
package com.evmetro.statussaver;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evmetro.R;
import app.util2.PermissionUtils;

import java.io.File;
import java.util.HashMap;

public final class SplittedSavedVideosActivity extends StatusSaverActivity {

    private HashMap viewCache;


    /**
     * Caches findViewById results by id in a map that is created on first use. A null result is
     * looked up again on each later call.
     */
    public View findViewCached(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View resultView =(View) this.viewCache.get(key);
        if (resultView == null) {
            resultView = this.findViewById(key);
            this.viewCache.put(key, resultView);
        }
        return resultView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read once and passed to resolveVideoDirectory, which compares it with Q to pick the
        // storage root.
        int sdkInt = Build.VERSION.SDK_INT;
        // Assigned before super.onCreate, so the value is in place before any of the parent's
        // setup runs.
        statusAppType = 4;
        super.onCreate(savedInstanceState);
        this.txtFilter.setText(this.getString(R.string.saved_split_videos));
        this.txtFilter.setBackgroundResource(0);
        this.txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.statusTypeSelectionLayout.setVisibility(View.GONE);
        this.titleLayout.setVisibility(View.GONE);
        // This is the default heading. resolveVideoDirectory replaces it for a sub folder, so only
        // the root case keeps it.
        this.statusTitleTv.setText(this.getString(R.string.saved_split_videos));
        TextView savedStatusButton = (TextView)this.findViewCached(R.id.bt_saved_status);
        savedStatusButton.setVisibility(View.GONE);
        currentDirectory = resolveVideoDirectory(sdkInt);
        // The saved directory is the same File object as the one being listed.
        savedStatusDirectory = currentDirectory;

        if (this.getIntent().getBooleanExtra("isFolderClick", false)) {
            this.sharAllVideos.setVisibility(View.VISIBLE);
        }

        if (PermissionUtils.checkAndRequestPermissions(this,  12, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The isFolderEnable extra, false when absent, is forwarded unchanged as the loader's
            // second argument.
            this.loadStatusesAsync(currentDirectory, this.getIntent().getBooleanExtra("isFolderEnable", false));
        }
    }

    // A "folderName" ending in .mp4 points at the split videos root; anything else is a sub folder of it.
    private File resolveVideoDirectory(int sdkInt) {
        File directory;
        String folderName = this.getIntent().getStringExtra("folderName");
        if (folderName == null || !folderName.endsWith(".mp4")) {
            // The heading is the folder name with every slash removed, so "/clip1/" shows as
            // "clip1".
            this.statusTitleTv.setText(String.valueOf(this.getIntent().getStringExtra("folderName")).replace("/", ""));
            // From Android Q on, the folder lives under the public Movies directory. For example,
            // folderName "clip1" gives "<Movies>/TalreNix/SplitVideos/clip1". Older versions use
            // "/Allin1/SplitVideos/" under the storage root.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                File moviesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                String directoryPath = moviesDirectory.getPath() + "/TalreNix/SplitVideos/" + this.getIntent().getStringExtra("folderName");
                directory = new File(directoryPath);
            } else {
                String directoryPath = Environment.getExternalStorageDirectory().toString() + "/Allin1/SplitVideos/" + this.getIntent().getStringExtra("folderName");
                directory = new File(directoryPath);
            }
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            String directoryPath = externalStoragePublicDirectory.getPath() + "/TalreNix/SplitVideos/";
            directory = new File(directoryPath);
        } else {
            File externalDir = Environment.getExternalStorageDirectory();
            String directoryPath = externalDir.getPath() + "/Allin1/SplitVideos/";
            directory = new File(directoryPath);
        }

        return directory;
    }
}
