/*
 * Share button handler: it converts the row's document into a shareable URI and opens the share
 * chooser with that single URI, logging a ShareStatus event. If the conversion yields null it
 * shows the sharing-failed message instead.
 */
package com.evmetro.statussaver.adapter;

import android.net.Uri;
import android.view.View;


import com.evmetro.R;
import app.analytics.AnalyticsEvent;
import app.share.ShareChooserDialog;
import app.util2.AppUtils;
import com.torletor.basetools.analytics.AnalyticsLogger;

import java.util.ArrayList;

class FileHolderShareClickListener implements View.OnClickListener {
    final StatusSaverMediaAdapter.FileHolder holder;
    // adapter that owns the holder
    final StatusSaverMediaAdapter adapter;
    final View view;

    FileHolderShareClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The position is read at click time, so the shared file is the one currently shown in
        // this row of visibleItems.
        Uri documentToShareableUri = AppUtils.documentToShareableUri(this.adapter.activity, this.adapter.visibleItems.get(this.holder.getAdapterPosition()).getDocumentFile());
        if (documentToShareableUri != null) {
            ArrayList<Uri> arrayList = new ArrayList<>();
            arrayList.add(documentToShareableUri);
            ShareChooserDialog.INSTANCE.showShareChooser(this.adapter.activity, arrayList, "", null);
            AnalyticsLogger.logEvent(this.view.getContext(), AnalyticsEvent.ShareStatus.name(), null);
            return;
        }
        // Reached only when the URI is null; no analytics event is logged on this path.
        AppUtils.show(this.adapter.activity, this.adapter.activity.getString(R.string.sharing_failed));
    }
}
