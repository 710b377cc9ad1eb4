package com.talrenix.filesharing;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final FilesAdapter3.MediaViewHolder viewHolder;

    ItemClickListener(FilesAdapter3.MediaViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Opens the row's current adapter position, which can differ from the position it was
        // bound at.
        FilesAdapter3.handleItemClick(viewHolder.getFilesAdapter(), viewHolder.getAdapterPosition());
    }
}
