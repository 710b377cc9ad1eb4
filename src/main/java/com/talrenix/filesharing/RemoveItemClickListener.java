package com.talrenix.filesharing;

import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener {
    final FilesAdapter2.ImageViewHolder holder;

    RemoveItemClickListener(FilesAdapter2.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The entry is removed from the adapter's list first, and only then is removeItem called
        // on the adapter.
        FilesAdapter2.getFilesList(this.holder.adapter).remove(this.holder.j());
        FilesAdapter2.ImageViewHolder imageViewHolder = this.holder;
        imageViewHolder.adapter.removeItem(imageViewHolder.j());
    }
}
