package com.talrenix.filesharing;

import android.view.View;

import app.util2.AppUtils;

final class DocumentOpenListener implements View.OnClickListener {
    final FilesAdapter3.AudioViewHolder viewHolder;

    DocumentOpenListener(FilesAdapter3.AudioViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Opens this row's file link with the hosting activity.
        AppUtils.openUri(FilesAdapter3.access$getActivity$p(viewHolder.getFilesAdapter()), (String) FilesAdapter3.access$getFiles$p(viewHolder.getFilesAdapter()).get(viewHolder.getAdapterPosition()));
    }
}
