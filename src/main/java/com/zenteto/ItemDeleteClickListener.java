package com.zenteto;

import android.view.View;

/** The more icon of an imported-file row: opens the import's contacts. */
final class ItemDeleteClickListener implements View.OnClickListener {
    private final ImportedFilesAdapter adapter;
    private final ContactViewHolder holder;
    private final int position;

    ItemDeleteClickListener(ImportedFilesAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openImportedFile(holder, position);
    }
}
