/*
 * PDF row click handler: it looks up the row's path in the adapter's list and passes it, with the
 * adapter's activity, to AppUtils.openUri.
 */
package com.talrenix.filesharing;

import android.view.View;

import app.util2.AppUtils;

final class ShareClickListener implements View.OnClickListener {
    final SharedMediaAdapter.PdfViewHolder viewHolder;

    ShareClickListener(SharedMediaAdapter.PdfViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openUri(SharedMediaAdapter.getActivityOf(viewHolder.getFilesAdapter()), (String) SharedMediaAdapter.getFilesOf(viewHolder.getFilesAdapter()).get(viewHolder.getAdapterPosition()));
    }
}
