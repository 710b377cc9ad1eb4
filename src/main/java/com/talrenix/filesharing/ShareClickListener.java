package com.talrenix.filesharing;

import android.view.View;

import app.util2.AppUtils;

final class ShareClickListener implements View.OnClickListener {
    final FilesAdapter3.PdfViewHolder viewHolder;

    ShareClickListener(FilesAdapter3.PdfViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Hands the hosting activity and this row's path to openUri; the path is read by current
        // adapter position.
        AppUtils.openUri(FilesAdapter3.access$getActivity$p(viewHolder.getFilesAdapter()), (String) FilesAdapter3.access$getFiles$p(viewHolder.getFilesAdapter()).get(viewHolder.getAdapterPosition()));
    }
}
