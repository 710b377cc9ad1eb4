package com.talrenix.filesharing;

import android.view.View;

final class DocumentRemoveListener implements View.OnClickListener {
    final SharedMediaAdapter.AudioViewHolder viewHolder;

    DocumentRemoveListener(SharedMediaAdapter.AudioViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Removes the path from the adapter's list, then tells the adapter that row is gone.
        int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        SharedMediaAdapter.getFilesOf(viewHolder.getFilesAdapter()).remove(position);
        viewHolder.getFilesAdapter().notifyItemRemoved(position);
    }
}
