/*
 * UI-thread step after an import load. It hides the activity's progress bar and then shows the
 * loaded contacts.
 */
package com.zenteto;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

final class ImportedContactsUpdater implements Runnable {
    final ImportedContactsConsumer loader;
    /**
     * Raw List that is passed unchanged to showImportedContacts.
     */
    final List contacts;

    ImportedContactsUpdater(ImportedContactsConsumer loader, List contacts) {
        this.loader = loader;
        this.contacts = contacts;
    }

    @Override
    public final void run() {
        // The activity is reached through the consumer that created this runnable.
        ProgressBar progressBar = this.loader.activity.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        ImportedContactActivity.showImportedContacts(this.loader.activity, this.contacts);
    }
}
