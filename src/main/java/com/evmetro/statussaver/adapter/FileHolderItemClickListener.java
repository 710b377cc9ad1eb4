/*
 * Row tap handler: in selection mode a tap clicks the row's radio button, otherwise it opens the
 * full-screen view at the holder's current adapter position.
 */
package com.evmetro.statussaver.adapter;

import android.view.View;

class FileHolderItemClickListener implements View.OnClickListener {
    final StatusSaverMediaAdapter.FileHolder holder;
    // adapter that owns the holder
    final StatusSaverMediaAdapter adapter;

    FileHolderItemClickListener(StatusSaverMediaAdapter.FileHolder holder, StatusSaverMediaAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View clickedView) {
        if (this.adapter.selectionMode) {
            // performClick runs the radio button's own click handling, so selection follows the
            // same path as a direct tap on the button.
            this.holder.radioButton.performClick();
        } else {
            this.holder.openFullScreen(this.holder.getAdapterPosition());
        }
    }
}
