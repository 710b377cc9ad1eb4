package com.zenteto;

import android.view.View;

final class ImportedFilesFabClickListener implements View.OnClickListener {
    final ImportedFilesActivity$ImportFabSetup owner;

    ImportedFilesFabClickListener(ImportedFilesActivity$ImportFabSetup owner) {
        this.owner = owner;
    }

    /**
     * Starts the same new-import flow as ImportedFilesButtonClickListener.
     */
    public final void onClick(View view) {
        ImportedFilesActivity.triggerNewImport(this.owner.activity);
    }
}
