/*
 * Click handler for a PDF row: it removes the holder's current item from its adapter's file list
 * and reports that position to the adapter as removed.
 */
package com.talrenix.filesharing;

import android.view.View;

final class DeleteItemClickListener implements View.OnClickListener {

    final SharedMediaAdapter.PdfViewHolder holder;

    DeleteItemClickListener(SharedMediaAdapter.PdfViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position, such as RecyclerView.NO_POSITION (-1), means the holder is not
        // bound to an item, so nothing is removed.
        if (position < 0) {
            return;
        }
        SharedMediaAdapter.getFilesOf(holder.getFilesAdapter()).remove(position);
        holder.getFilesAdapter().notifyItemRemoved(position);
    }
}
