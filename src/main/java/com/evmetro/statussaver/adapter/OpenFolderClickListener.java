package com.evmetro.statussaver.adapter;

import android.content.Intent;
import android.view.View;

import com.evmetro.statussaver.SplittedSavedVideosActivity;

import java.io.File;

/**
 * Tap on a folder row: in selection mode it toggles the check box, otherwise it opens the folder's
 * videos (SplittedSavedVideosActivity with folderName and isFolderClick).
 */
final class OpenFolderClickListener implements View.OnClickListener {
    private final StatusSaverMediaAdapter.FolderHolder holder;
    private final StatusSaverMediaAdapter adapter;

    OpenFolderClickListener(StatusSaverMediaAdapter.FolderHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.visibleItems.size()) return;
        if (adapter.selectionMode) {
            holder.radioButton.performClick();
            return;
        }
        String label = adapter.visibleItems.get(position).getLabel();
        if (label == null) return;
        Intent intent = new Intent(adapter.activity, SplittedSavedVideosActivity.class);
        intent.putExtra("folderName", new File(label).getParentFile().getName());
        intent.putExtra("isFolderClick", true);
        adapter.activity.startActivity(intent);
    }
}
