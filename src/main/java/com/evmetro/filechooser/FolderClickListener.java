/*
 * Holds one row's FileItem; on a tap it hands the tapped view and that item to the adapter's
 * listener.
 */
package com.evmetro.filechooser;

import android.view.View;

class FolderClickListener implements View.OnClickListener {
    final FolderAdapter adapter;
    final FileItem item;

    FolderClickListener(FolderAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, item);
    }
}
