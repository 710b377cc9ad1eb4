package com.evmetro.statussaver.adapter;

import android.view.View;

import androidx.documentfile.provider.DocumentFile;

/**
 * The row's download button saves the status; in the saved folder the same button deletes it.
 * The button stays disabled until the work ends.
 */
final class DownloadClickListener implements View.OnClickListener {
    private final StatusSaverMediaAdapter.FileHolder holder;
    private final StatusSaverMediaAdapter adapter;

    DownloadClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter, View itemView) {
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
        holder.downloadImageView.setEnabled(false);
        if (adapter.fromSavedFolder) {
            holder.downloadImageView.setClickable(false);
            adapter.deleteFile(documentFile, position, holder.downloadImageView);
        } else {
            holder.downloadFile(documentFile);
        }
    }
}
