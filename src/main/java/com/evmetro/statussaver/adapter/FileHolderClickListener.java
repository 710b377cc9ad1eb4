package com.evmetro.statussaver.adapter;

import android.view.View;

/**
 * Tap on a status: in selection mode it toggles the row's check box, otherwise it opens the
 * status full screen.
 */
final class FileHolderClickListener implements View.OnClickListener {
    private final StatusSaverMediaAdapter.FileHolder holder;
    private final StatusSaverMediaAdapter adapter;

    FileHolderClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.visibleItems.size()) return;
        if (adapter.selectionMode) {
            holder.radioButton.performClick();
        } else {
            holder.openFullScreen(position);
        }
    }
}
