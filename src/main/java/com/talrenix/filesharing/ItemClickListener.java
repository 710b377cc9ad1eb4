/*
 * Row click handler for image and video rows: it asks the adapter to open the clicked file full
 * screen, using the holder's current adapter position.
 */
package com.talrenix.filesharing;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final SharedMediaAdapter.MediaViewHolder viewHolder;

    ItemClickListener(SharedMediaAdapter.MediaViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SharedMediaAdapter.handleItemClick(viewHolder.getFilesAdapter(), viewHolder.getAdapterPosition());
    }
}
