/*
 * Click handler for a row's download icon. In the saved-folder view it deletes the row's file and
 * disables the icon; otherwise it starts a download through the holder. Each path logs its own
 * analytics event.
 */
package com.evmetro.statussaver.adapter;

import android.view.View;


import app.analytics.AnalyticsEvent;
import com.torletor.basetools.analytics.AnalyticsLogger;

class FileHolderDownloadClickListener implements View.OnClickListener {
    final StatusSaverMediaAdapter.FileHolder holder;
    // adapter that owns the holder
    final StatusSaverMediaAdapter adapter;
    final View view;

    FileHolderDownloadClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The early return keeps the download path from also running after a delete.
        if (this.adapter.fromSavedFolder) {
            // The position is read at click time and indexes visibleItems, so the file matches the
            // row's current place in the list.
            this.adapter.deleteFile(this.adapter.visibleItems.get(this.holder.getAdapterPosition()).getDocumentFile(), this.holder.getAdapterPosition(), this.holder.downloadImageView);
            // Disabling the icon right after the delete request stops further taps from issuing
            // another delete for this row.
            this.holder.downloadImageView.setClickable(false);
            AnalyticsLogger.logEvent(this.view.getContext(), AnalyticsEvent.DeleteStatus.name(), null);
            return;
        }
        this.holder.downloadFile(this.adapter.visibleItems.get(this.holder.getAdapterPosition()).getDocumentFile());
        AnalyticsLogger.logEvent(this.view.getContext(), AnalyticsEvent.DownloadStatus.name(), null);
    }
}
