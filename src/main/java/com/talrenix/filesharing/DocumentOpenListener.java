package com.talrenix.filesharing;

import android.view.View;

import app.util2.AppUtils;

final class DocumentOpenListener implements View.OnClickListener {
    final SharedMediaAdapter.AudioViewHolder viewHolder;

    DocumentOpenListener(SharedMediaAdapter.AudioViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Opens this row's file link with the hosting activity.
        AppUtils.openUri(SharedMediaAdapter.getActivityOf(viewHolder.getFilesAdapter()), (String) SharedMediaAdapter.getFilesOf(viewHolder.getFilesAdapter()).get(viewHolder.getAdapterPosition()));
    }
}
