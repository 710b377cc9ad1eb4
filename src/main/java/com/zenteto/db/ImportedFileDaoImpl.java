package com.zenteto.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for Imported_files_table. */
public final class ImportedFileDaoImpl implements ImportedFileDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ImportedFile> __insertionAdapterOfImportedFile;

    public ImportedFileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImportedFile = new EntityInsertionAdapter<ImportedFile>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Imported_files_table` (`importedFileId`,`count`,`name`,`timestamp`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ImportedFile value) {
                if (value.getImportedFileId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getImportedFileId());
                }
                if (value.getCount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCount());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getTimestamp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTimestamp());
                }
            }
        };
    }

    @Override
    public long insert(ImportedFile importedFile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapterOfImportedFile.insertAndReturnId(importedFile);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<ImportedFile>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Imported_files_table ORDER BY timestamp DESC", 0);
        return RxRoom.createSingle(new Callable<List<ImportedFile>>() {
            @Override
            public List<ImportedFile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ImportedFile> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(read(_cursor));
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

    @Override
    public Single<ImportedFile> getImportedFile(long importedFileId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Imported_files_table WHERE importedFileId = ?", 1);
        _statement.bindLong(1, importedFileId);
        return RxRoom.createSingle(new Callable<ImportedFile>() {
            @Override
            public ImportedFile call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return read(_cursor);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    private static ImportedFile read(Cursor cursor) {
        int id = cursor.getColumnIndexOrThrow("importedFileId");
        int count = cursor.getColumnIndexOrThrow("count");
        int name = cursor.getColumnIndexOrThrow("name");
        int timestamp = cursor.getColumnIndexOrThrow("timestamp");
        return new ImportedFile(
                cursor.isNull(id) ? null : cursor.getLong(id),
                cursor.isNull(count) ? null : cursor.getLong(count),
                cursor.getString(name),
                cursor.isNull(timestamp) ? null : cursor.getLong(timestamp));
    }
}
