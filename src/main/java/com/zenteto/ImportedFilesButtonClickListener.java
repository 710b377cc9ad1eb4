package com.zenteto;

import android.view.View;

final class ImportedFilesButtonClickListener implements View.OnClickListener {
    final ImportedFilesActivity$ImportButtonSetup owner;

    ImportedFilesButtonClickListener(ImportedFilesActivity$ImportButtonSetup owner) {
        this.owner = owner;
    }

    /**
     * Starts the same new-import flow as ImportedFilesFabClickListener.
     */
    public final void onClick(View view) {
        ImportedFilesActivity.triggerNewImport(this.owner.activity);
    }
}
