/*
 * Like ImportedFilesButtonClickListener, forwards any click to ImportedFilesActivity.openNewImport
 * on its owner.
 */
package com.zenteto;

import android.view.View;

final class ImportedFilesFabClickListener implements View.OnClickListener {
    final ImportedFilesActivity owner;

    ImportedFilesFabClickListener(ImportedFilesActivity owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.openNewImport();
    }
}
