/*
 * Shows saved split-video output in two grids: one for subfolders of split parts and one for loose
 * .mp4 files found in the same root folder. onCreate sets up both RecyclerViews and builds an
 * adapter from each list. onResume picks the storage root by SDK level and calls loadVideos, which
 * rescans the folder, refills both lists and hands them to the adapters through setFolders;
 * onResume then notifies both adapters. Views are reached through findCachedViewById, which
 * remembers lookups by id.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.model.VideoItem;
import com.evmetro.statussaver.SplittedSavedVideosActivity;
import com.evmetro.statussaver.adapter.SplitVideoFolderAdapter;
import com.evmetro.ui.custom_view.GridSpacingItemDecoration;
import app.util2.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * SaveSplitVideoActivity Handles split video.
 */
public final class SaveSplitVideoActivity extends AppCompatActivity {

    /**
     * Entries whose names end in .mp4; they are shown in the three-column grid.
     */
    private final ArrayList<VideoItem> oldVideos = new ArrayList<>();

    /**
     * Column count for the split-folder grid. It is used for both its layout manager and its
     * spacing decoration so the two agree.
     */
    private int spanCount = 2;

    private SplitVideoFolderAdapter oldVideosAdapter;

    private SplitVideoFolderAdapter splitVideosAdapter;

    /**
     * One item for each non-.mp4 subfolder that holds at least one file; the list is sorted before
     * display.
     */
    private ArrayList<VideoItem> splitVideos = new ArrayList<>();

    /**
     * Raw map from view id to View, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * loadVideos
     *
     * @param rootDir File
     */
    private final void loadVideos(File rootDir) {

        // listFiles returns null when rootDir is missing or is not a directory. Null and empty
        // results both fall through to the no-data state at the end.
        File[] fArr = rootDir.listFiles();
        if (fArr != null && (!(fArr.length == 0))) {
            TextView textView = (TextView) findCachedViewById(R.id.noData);
            // 8 is View.GONE and 0 is View.VISIBLE, so the empty message is hidden and the split
            // grid is shown.
            textView.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.saveSplitVideoRecyclerView);
            recyclerView.setVisibility(0);
            ArrayList<VideoItem> arrayList = this.splitVideos;
            if (arrayList != null) {
                // Both lists are cleared before the scan so that repeated calls from onResume do
                // not duplicate entries.
                arrayList.clear();
            }
            ArrayList<VideoItem> oldList = this.oldVideos;
            if (oldList != null) {
                oldList.clear();
            }
            int lenght = fArr.length;
            for (int i = 0; i < lenght; i++) {
                VideoItem videoItem = new VideoItem(null, null, null, null, 15, null);
                File file = fArr[i];
                String str = file.getName();
                if (!StringsKt.endsWith(str, ".mp4", false)) {
                    // A name without .mp4 is treated as a split folder. Its path is rebuilt under
                    // the same SDK-dependent root that onResume uses: the legacy external storage
                    // root below API 30, otherwise the public Movies directory.
                    File file2 = (30 > Build.VERSION.SDK_INT ? new File(Environment.getExternalStorageDirectory().toString() + "/Allin1/SplitVideos/" + file.getName() + "/") : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/TalreNix/SplitVideos/" + file.getName() + "/"));
                    File[] fArr2 = file2.listFiles();
                    // A subfolder that is missing or empty is skipped and produces no item.
                    if (fArr2 == null || fArr2.length == 0) {
                        continue;
                    }
                    // Takes the second file as the path when there are two or more, otherwise the
                    // only one; for example, 4 parts gives index 1 and 1 part gives index 0. The
                    // count records how many parts there are.
                    File file3 = fArr2[fArr2.length > 1 ? 1 : 0];
                    videoItem.setPath(file3.getAbsolutePath());
                    videoItem.setCount(fArr2.length);
                    videoItem.setName(file.getName());
                    // The date is the folder's last-modified time, formatted by
                    // AppUtils.formatTimestamp.
                    String valueOf = String.valueOf(app.util2.AppUtils.formatTimestamp(file.lastModified()));
                    videoItem.setDate(valueOf);
                    ArrayList<VideoItem> arrayList3 = this.splitVideos;
                    if (arrayList3 != null) {
                        arrayList3.add(videoItem);
                    }
                } else {
                    // Loose .mp4 files get only a name and a path; no count or date is set for
                    // them.
                    videoItem.setName(file.getName());
                    videoItem.setPath(file.getAbsolutePath());
                    ArrayList<VideoItem> arrayList4 = this.oldVideos;
                    if (arrayList4 != null) {
                        arrayList4.add(videoItem);
                    }
                }
            }
            List<VideoItem> list = this.splitVideos;
            // The list is only sorted when it has two or more items, and the order comes from
            // DescendingValueComparator.
            if (list != null && list.size() > 1) {
                CollectionsKt.sortWith(list, new DescendingValueComparator<>());
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.saveSplitVideoRecyclerView);
            // The adapters are attached again on every load and then given the refreshed lists;
            // onResume notifies them afterwards.
            recyclerView2.setAdapter(this.splitVideosAdapter);
            RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.oldRecyclerView);
            recyclerView3.setAdapter(this.oldVideosAdapter);
            ArrayList<VideoItem> arrayList5 = this.splitVideos;
            if (arrayList5 != null) {
                SplitVideoFolderAdapter splitVideoFolderAdapter = this.splitVideosAdapter;
                if (splitVideoFolderAdapter != null) {
                    splitVideoFolderAdapter.setFolders(arrayList5);
                }
            }
            ArrayList<VideoItem> arrayList6 = this.oldVideos;
            if (arrayList6 != null) {
                SplitVideoFolderAdapter splitVideoFolderAdapter2 = this.oldVideosAdapter;
                if (splitVideoFolderAdapter2 != null) {
                    splitVideoFolderAdapter2.setFolders(arrayList6);
                }
            }
            return;
        }
        // For an empty or unreadable root, the split grid is hidden and the no-data message is
        // shown. The lists are not cleared on this path.
        RecyclerView recyclerView4 = (RecyclerView) findCachedViewById(R.id.saveSplitVideoRecyclerView);
        recyclerView4.setVisibility(8);
        TextView textView2 = (TextView) findCachedViewById(R.id.noData);
        textView2.setVisibility(0);
    }


    /**
     * findCachedViewById
     *
     * @param view Int
     */
    public View findCachedViewById(int view) {
        // Each view is looked up once per id and then reused. A null result is stored too, but
        // because get returns null again, the lookup is repeated next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap hashMap = this.viewCache;
        View view2 = (View) hashMap.get(view);
        if (view2 == null) {
            view2 = findViewById(view);
            hashMap.put(view, view2);
        }
        return view2;
    }


    /**
     * onCreate Activity life cycle methed
     *
     * @param savedInstanceState Activity life cycle methed
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call below.
        setContentView(R.layout.activity_save_split_video);
        ((RecyclerView) findCachedViewById(R.id.saveSplitVideoRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(spanCount, AppUtils.dpToPx(2), true));
        ((RecyclerView) findCachedViewById(R.id.oldRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(2), true));
        // Only oldVideos is cleared here; splitVideos is cleared inside loadVideos.
        ArrayList<VideoItem> arrayList = this.oldVideos;
        if (arrayList != null) {
            arrayList.clear();
        }

        ArrayList<VideoItem> arrayList2 = this.oldVideos;
        // Both lists are set when they are declared, so both adapters are created here.
        this.oldVideosAdapter = arrayList2 != null ? new SplitVideoFolderAdapter(this, arrayList2) : null;
        ArrayList<VideoItem> arrayList3 = this.splitVideos;
        this.splitVideosAdapter = arrayList3 != null ? new SplitVideoFolderAdapter(this, arrayList3) : null;
        // Two columns for split folders and three for loose files, matching the decorations added
        // above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.saveSplitVideoRecyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.oldRecyclerView);
        recyclerView2.setLayoutManager(gridLayoutManager2);
        ((ImageView) findCachedViewById(R.id.backBtnSaveSplitVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveSplitVideoActivity.this.onBackPressed();
            }
        });

        ((CardView) findCachedViewById(R.id.oldVideoBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the separate list screen with folderName ".mp4", the same suffix
                // loadVideos uses to tell loose files from folders.
                Intent intent = new Intent(SaveSplitVideoActivity.this.getApplication(), SplittedSavedVideosActivity.class);
                intent.putExtra("folderName", ".mp4");
                SaveSplitVideoActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * onResume Activity life cycle methed
     */
    @Override
    protected void onResume() {
        File file;
        super.onResume();
        String str = "TAG";
        // Below API 30 the root is in the legacy external storage directory; from API 30 on it is
        // under the public Movies directory, matching the paths built in loadVideos.
        if (30 > Build.VERSION.SDK_INT) {

            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            file = new File(externalStorageDirectory.getPath() + "/Allin1/SplitVideos/");
            Log.d(str, "check: 1" + file);
        } else {

            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            file = new File(externalStoragePublicDirectory.getPath() + "/TalreNix/SplitVideos/");
            Log.d(str, "check: 2");
        }

        // Runs on every resume, so coming back from another screen or app rescans the folder.
        loadVideos(file);
        SplitVideoFolderAdapter splitVideoFolderAdapter = this.oldVideosAdapter;
        if (splitVideoFolderAdapter != null) {
            splitVideoFolderAdapter.notifyDataSetChanged();
        }
        SplitVideoFolderAdapter splitVideoFolderAdapter2 = this.splitVideosAdapter;
        if (splitVideoFolderAdapter2 != null) {
            splitVideoFolderAdapter2.notifyDataSetChanged();
        }
    }
}
