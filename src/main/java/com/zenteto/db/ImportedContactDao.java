package com.zenteto.db;

import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.List;

/** Imported_contacts_table: which phone contacts came from which imported file. */
public interface ImportedContactDao {
    void insertAll(List<ImportedContact> importedContacts);

    /** The phone contacts imported with the file, by name. */
    Single<List<ContactModel>> getContactsByImportId(long importedFileId);
}
