/*
 * Keeps a reference to an ImportedContactActivity as a ContactsAdapter.ActivityCallback, adding no
 * behaviour of its own.
 */
package com.zenteto;

public final class ImportedContactListener implements ContactsAdapter.ActivityCallback {
    public final ImportedContactActivity activity;

    public ImportedContactListener(ImportedContactActivity importedContactActivity) {
        this.activity = importedContactActivity;
    }

}
