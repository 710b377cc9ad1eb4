package com.evmetro.statussaver.adapter;

import android.view.View;

import androidx.documentfile.provider.DocumentFile;

import java.util.Collections;

/**
 * Shares the row's status file.
 */
final class ShareFileClickListener implements View.OnClickListener {
    private final StatusSaverMediaAdapter.FileHolder holder;
    private final StatusSaverMediaAdapter adapter;

    ShareFileClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.visibleItems.size()) return;
        DocumentFile documentFile = adapter.visibleItems.get(position).getDocumentFile();
        if (documentFile == null) return;
        if (adapter.listener != null) adapter.listener.onAction();
        com.evmetro.links.AppUtils.shareFiles(adapter.activity, Collections.singletonList(documentFile.getUri()));
    }
}
