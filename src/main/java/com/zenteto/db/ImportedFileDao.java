package com.zenteto.db;

import io.reactivex.Single;

import java.util.List;

/** Imported_files_table: the CSV files the user imported contacts from. */
public interface ImportedFileDao {
    /** Stores the file and returns the id it was given. */
    long insert(ImportedFile importedFile);

    /** Every imported file, newest first. */
    Single<List<ImportedFile>> getAll();

    /** Fails with EmptyResultSetException when no file has the id. */
    Single<ImportedFile> getImportedFile(long importedFileId);
}
