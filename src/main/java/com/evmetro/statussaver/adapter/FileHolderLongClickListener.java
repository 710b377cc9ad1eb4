/*
 * Long-press listener that delegates to the holder's onItemLongClick and returns its boolean,
 * which tells Android whether the long press was consumed.
 */
package com.evmetro.statussaver.adapter;

import android.view.View;

public final class FileHolderLongClickListener implements View.OnLongClickListener {
    public final StatusSaverMediaAdapter.FileHolder holder;

    public FileHolderLongClickListener(StatusSaverMediaAdapter.FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.holder.onItemLongClick(view);
    }
}
