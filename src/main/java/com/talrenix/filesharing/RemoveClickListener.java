/*
 * Removes a row's file from the adapter's list when its remove icon is clicked, then tells
 * RecyclerView so that the row animates out.
 */
package com.talrenix.filesharing;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
    final SharedMediaAdapter.MediaViewHolder viewHolder;

    RemoveClickListener(SharedMediaAdapter.MediaViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder is detached or pending removal, and the
        // list cannot be indexed with it.
        if (position < 0) {
            return;
        }
        SharedMediaAdapter.getFilesOf(viewHolder.getFilesAdapter()).remove(position);
        viewHolder.getFilesAdapter().notifyItemRemoved(position);
    }
}
