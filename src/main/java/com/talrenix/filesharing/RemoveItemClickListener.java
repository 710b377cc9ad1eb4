package com.talrenix.filesharing;

import android.view.View;

import app.files.AttachedFilesAdapter;
import app.util2.MimeTypeResolver;

/**
 * Click listener for the remove icon of an image/video row: disables the resolver and, if deletion
 * is allowed, removes this item from the list.
 */
public final class RemoveItemClickListener implements View.OnClickListener {
    final AttachedFilesAdapter.ImageViewHolder holder;

    public RemoveItemClickListener(AttachedFilesAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The resolver is disabled on every tap of the remove icon, even when deletion is off.
        MimeTypeResolver.setEnabled(false);
        AttachedFilesAdapter adapter = this.holder.getAdapter();
        if (adapter.getDeleteEnabled()) {
            // The entry is removed from the adapter's list first; until the adapter is notified,
            // getBindingAdapterPosition still returns the removed index, so both calls see the
            // same position.
            adapter.getFiles().remove(this.holder.getBindingAdapterPosition());
            adapter.notifyItemRemoved(this.holder.getBindingAdapterPosition());
        }
    }
}
