package com.talrenix.filesharing;

import android.view.View;

final class DeleteItemClickListener implements View.OnClickListener {

    final FilesAdapter3.PdfViewHolder holder;

    DeleteItemClickListener(FilesAdapter3.PdfViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The item is removed from the list before notifying, so the adapter data already matches
        // the removal.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        FilesAdapter3.access$getFiles$p(holder.getFilesAdapter()).remove(position);
        holder.getFilesAdapter().notifyItemRemoved(position);
    }
}
