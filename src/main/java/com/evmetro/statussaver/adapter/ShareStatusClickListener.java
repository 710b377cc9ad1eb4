package com.evmetro.statussaver.adapter;

import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;

/**
 * A folder row's share button: shares every file of the folder.
 */
final class ShareStatusClickListener implements View.OnClickListener {
    final StatusSaverMediaAdapter.FolderHolder holder;
    private final StatusSaverMediaAdapter adapter;

    ShareStatusClickListener(StatusSaverMediaAdapter.FolderHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.visibleItems.size()) return;
        DocumentFile[] children = adapter.visibleItems.get(position).getChildren();
        if (children == null) return;
        ArrayList<Uri> uris = new ArrayList<>();
        for (DocumentFile child : children) uris.add(child.getUri());
        com.evmetro.links.AppUtils.shareFiles(adapter.activity, uris);
    }
}
