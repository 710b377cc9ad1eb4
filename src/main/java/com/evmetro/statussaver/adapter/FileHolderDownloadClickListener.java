package com.evmetro.statussaver.adapter;

import android.view.View;

import androidx.documentfile.provider.DocumentFile;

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
        // On the saved list the button deletes; elsewhere it downloads. Each path logs its own
        // analytics event.
        if (this.adapter.isSaved) {
            this.adapter.deleteStatus((DocumentFile) this.adapter.files.get(this.holder.j()), this.holder.j(), this.holder.downloadImageView);
            // Turned off right after the delete starts so further taps on this button cannot
            // trigger another delete.
            this.holder.downloadImageView.setClickable(false);
            AnalyticsLogger.logEvent(this.view.getContext(), AnalyticsEvent.DeleteStatus.name(), null);
            return;
        }
        this.holder.downloadStatus((DocumentFile) this.adapter.files.get(this.holder.j()));
        AnalyticsLogger.logEvent(this.view.getContext(), AnalyticsEvent.DownloadStatus.name(), null);
    }
}
