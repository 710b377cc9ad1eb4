/*
 * Checkbox listener that ties one list entry to the adapter's selection. The position and file are
 * fixed when it is created.
 */
package com.evmetro.statussaver.adapter;

import android.widget.CompoundButton;

import app.status.AppDocFile;

class MediaAdapterCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StatusSaverMediaAdapter adapter;
    final int position;
    final AppDocFile file;

    MediaAdapterCheckChangeListener(StatusSaverMediaAdapter adapter, int position, AppDocFile documentFile) {
        this.adapter = adapter;
        this.position = position;
        this.file = documentFile;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored: every change calls toggleSelection for the captured position and
        // file, whatever the new state is.
        this.adapter.toggleSelection(this.position, this.file);
    }
}
