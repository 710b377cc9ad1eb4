package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.ContactDaoImpl;

import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for Imported_contacts_table; an importedContactId of 0 lets the table number the row. */
public final class ImportedContactDaoImpl implements ImportedContactDao {
    private final RoomDatabase __db;

    private final Converter __converter = new Converter();

    private final EntityInsertionAdapter<ImportedContact> __insertionAdapterOfImportedContact;

    public ImportedContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImportedContact = new EntityInsertionAdapter<ImportedContact>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Imported_contacts_table` (`importedContactId`,`importedFileContactId`,`phoneContactImportId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ImportedContact value) {
                stmt.bindLong(1, value.getImportedContactId());
                if (value.getImportedFileContactId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getImportedFileContactId());
                }
                if (value.getPhoneContactImportId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getPhoneContactImportId());
                }
            }
        };
    }

    @Override
    public void insertAll(List<ImportedContact> importedContacts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfImportedContact.insert(importedContacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<ContactModel>> getContactsByImportId(long importedFileId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT PHONE_CONTACT_TABLE.* FROM PHONE_CONTACT_TABLE INNER JOIN Imported_contacts_table ON PHONE_CONTACT_TABLE.id = Imported_contacts_table.phoneContactImportId WHERE Imported_contacts_table.importedFileContactId = ? ORDER BY PHONE_CONTACT_TABLE.name ASC", 1);
        _statement.bindLong(1, importedFileId);
        return RxRoom.createSingle(new Callable<List<ContactModel>>() {
            @Override
            public List<ContactModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ContactModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(ContactDaoImpl.readContact(_cursor, __converter));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
