/*
 * Forwards any click on its view to ImportedFilesActivity.openNewImport, whichever view was
 * clicked.
 */
package com.zenteto;

import android.view.View;

final class ImportedFilesButtonClickListener implements View.OnClickListener {
    final ImportedFilesActivity owner;

    ImportedFilesButtonClickListener(ImportedFilesActivity owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.openNewImport();
    }
}
