/*
 * Forwards a row click, with that row's FileItem (stored in the field named listener), to the
 * adapter's current listener.
 */
package com.evmetro.filechooser;

import android.view.View;

class FileClickListener implements View.OnClickListener {
    private final FileAdapter adapter;
    private final FileItem listener;

    FileClickListener(FileAdapter adapter, FileItem listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, listener);
    }
}
