/*
 * Activity that browses folders starting at /sdcard and returns the tapped file's absolute path as
 * the "fileSelected" extra with RESULT_OK. Each listing shows visible folders before files, and
 * each group is sorted by name ignoring case. An optional "filterFileExtension" list in the
 * launching intent limits which files appear. Tapping a folder lists it; the back key and toolbar
 * arrow step to the parent and finish at /sdcard or the root.
 */
package com.evmetro.filechooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.ui.activity.BaseToolsActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileChooser extends BaseToolsActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private FileAdapter adapter;
    private File currentDir;
    private File selectedFile;
    private FileFilter fileFilter;
    private ArrayList<String> extensionFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        initViews();
        onColorModeChanged(R.color.colorPrimaryDark);

        // Filter certain file extensions
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> filterArrayList = extras.getStringArrayList("filterFileExtension");
            if (filterArrayList != null) {
                extensionFilter = extras.getStringArrayList("filterFileExtension");

                // Directories always pass, so navigation still works. A file passes only when the
                // text from its last dot onward, e.g. ".pdf" for "a.b.pdf", exactly matches a list
                // entry, case included. Names without a dot are rejected.
                fileFilter = new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        if (pathname.isDirectory()) {
                            return true;
                        } else {
                            if (pathname.getName().contains(".")) {
                                String ext = pathname.getName().substring(pathname.getName().lastIndexOf("."));
                                if (extensionFilter.contains(ext)) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }

                        return false;
                    }
                };
            }
        }
        // goUp and the back key compare against the absolute form "/sdcard" and finish there.
        currentDir = new File("/sdcard/");
        loadFiles(currentDir);
    }
    @Override
    public void onBackPressed() {
        // Only the file system root has an empty name. From anywhere else this calls goUp, which
        // may itself finish the activity.
        if ((!currentDir.getName().equalsIgnoreCase(""))) {
            goUp();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (currentDir.getAbsolutePath().equals("/sdcard") ||
                        currentDir.getParentFile() == null) {
                    finish();
                } else {
                    currentDir = currentDir.getParentFile();
                    loadFiles(currentDir);
                }
                return false;
        }

        return super.onKeyDown(keycode, e);
    }
    /**
     * Lists the directory through the filter when one is set. It builds folder rows and file rows
     * separately, skipping hidden entries, then sorts each group and appends files after folders.
     */
    private void loadFiles(File currentDir) {
        File[] files;
        if (fileFilter != null) {
            files = currentDir.listFiles(fileFilter);
        } else {
            files = currentDir.listFiles();
        }
        // Every caller passes the currentDir field, so the subtitle matches the directory being
        // listed.
        toolbar.setSubtitle(this.currentDir.getAbsolutePath());
        List<FileItem> items = new ArrayList<>();
        List<FileItem> folderItems = new ArrayList<>();
        // listFiles returns null for a path it cannot list. The loop then throws, the catch
        // absorbs it, and the screen shows an empty list.
        try {
            for (File f : files) {
                if (f.isDirectory() && !f.isHidden()) {
                    // FileViewHolder picks the folder icon by matching this "Folder" info text,
                    // ignoring case.
                    items.add(new FileItem(f.getName(), "Folder", f.getAbsolutePath(), true, false));
                } else if (!f.isHidden()) {
                    folderItems.add(new FileItem(f.getName(), "file Size: " + f.length(), f.getAbsolutePath(), false, false));
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
        Collections.sort(items);
        Collections.sort(folderItems);
        items.addAll(folderItems);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goUp();
            }
        });
        adapter.setItems(items);
    }
    /**
     * Finishing here sets no result, so the caller receives RESULT_CANCELED with no data.
     */
    private void goUp() {
        if (currentDir.getAbsolutePath().equals("/sdcard")
                || currentDir.getParentFile() == null) {

            finish();
        } else {
            currentDir = currentDir.getParentFile();
            loadFiles(currentDir);
        }

    }
    private void initViews() {
        toolbar = (Toolbar) findViewById(com.talrenix.filesharing.R.id.toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        setSupportActionBar(toolbar);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Folder or special rows navigate into their path. Any other row ends the activity with
        // that path as the result.
        adapter = new FileAdapter(this, new OnFileClickListener() {
            @Override
            public void onItemClick(View v, FileItem item) {
                if (item.isFolder() || item.isSpecial()) {

                    currentDir = new File(item.getPath());
                    loadFiles(currentDir);
                } else {

                    selectedFile = new File(item.getPath());
                    Intent data = new Intent();
                    data.putExtra("fileSelected", selectedFile.getAbsolutePath());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        recyclerView.setAdapter(adapter);
        toolbar.setTitle("Select file");
        setTitle("Choose file");
    }
    public interface OnFileClickListener {
        void onItemClick(View v, FileItem item);
    }
}
