package com.talrenix.filesharing;

import android.view.View;

final class DocumentRemoveListener implements View.OnClickListener {
    final FilesAdapter3.AudioViewHolder viewHolder;

    DocumentRemoveListener(FilesAdapter3.AudioViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Removes the path from the adapter's list, then tells the adapter that row is gone.
        int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        FilesAdapter3.access$getFiles$p(viewHolder.getFilesAdapter()).remove(position);
        viewHolder.getFilesAdapter().notifyItemRemoved(position);
    }
}
