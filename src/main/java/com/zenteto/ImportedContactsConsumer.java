/*
 * Receives the loaded contact list from an RxJava stream and records its size on the activity. It
 * then hands the list to runOnUiThread, which runs the update at once if already on the UI thread
 * and posts it otherwise.
 */
package com.zenteto;

import com.zenteto.model.ContactModel;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ImportedContactsConsumer implements Consumer<List<ContactModel>> {
    final ImportedContactActivity activity;

    ImportedContactsConsumer(ImportedContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<ContactModel> list) {
        ImportedContactActivity.setImportCount(this.activity, list.size());
        this.activity.runOnUiThread(new ImportedContactsUpdater(this, list));
    }
}
