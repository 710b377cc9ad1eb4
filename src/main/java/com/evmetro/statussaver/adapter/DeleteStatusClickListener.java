package com.evmetro.statussaver.adapter;

import android.view.View;

import java.io.File;

/**
 * A folder row's delete button: removes the folder with its files, then the row.
 */
final class DeleteStatusClickListener implements View.OnClickListener {
    private final StatusSaverMediaAdapter.FolderHolder holder;
    private final StatusSaverMediaAdapter adapter;

    DeleteStatusClickListener(StatusSaverMediaAdapter.FolderHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.visibleItems.size()) return;
        String label = adapter.visibleItems.get(position).getLabel();
        if (label == null) return;
        StatusSaverMediaAdapter.deleteRecursively(new File(label).getParentFile());
        adapter.visibleItems.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }
}
