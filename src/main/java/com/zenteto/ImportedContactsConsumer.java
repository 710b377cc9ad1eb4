package com.zenteto;

import com.zenteto.model.ContactModel;

import java.util.List;

final class ImportedContactsConsumer<T> implements f.c.p.c<List<? extends
        ContactModel>> {
    final ContactImportSubscriber loader;

    ImportedContactsConsumer(ContactImportSubscriber loader) {
        this.loader = loader;
    }

    /**
     * The count is recorded on the calling thread; view updates are posted to the UI thread.
     */
    @Override
    public final void b(List<? extends ContactModel> list) {
        ImportedContactActivity.setImportCount(this.loader.activity, list.size());
        this.loader.activity.runOnUiThread(new ImportedContactsUpdater(this, list));
    }
}
