/*
 * Room implementation of WaMessageDatabase. It creates and checks the single message table,
 * registers it for change tracking, hands out one lazily created DAO, and clears the table on
 * request. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite open
 * helper; Room calls createAllTables when the file is first created, validateMigration to compare
 * the schema on disk, and onOpen each time the database opens. clearAllTables deletes all rows
 * inside a transaction and then compacts the file.
 */
package com.evmetro.undelete.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WaMessageDatabase_Impl extends WaMessageDatabase {
  // Volatile for the double-checked locking in getMessageDao.
  private volatile WaMessageDao messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate is the schema version Room compares with the version of the
    // database on disk.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and nullability here must match the layout checked in validateMigration(). name, message
        // and packagename may be null; timestamp and isDeleted may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WA_NOTIFICATION_MESSAGE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `message` TEXT, `packagename` TEXT, `timestamp` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this identity hash back on later opens to confirm that the stored schema
        // matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d3b68f2c806f30089a91f7ee82c25c1f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the message table is dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `WA_NOTIFICATION_MESSAGE_TABLE`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the builder; otherwise each one runs
        // in registration order.
        if (WaMessageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WaMessageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WaMessageDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialized, because the
        // tracker works on it.
        WaMessageDatabase_Impl.this.mDatabase = _db;
        WaMessageDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (WaMessageDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WaMessageDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WaMessageDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: the third argument marks NOT NULL and the fourth is the primary key
        // position, 1 for id and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsWaNotificationMessageTable = new HashMap<String, TableInfo.Column>(6);
        _columnsWaNotificationMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWaNotificationMessageTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("packagename", new TableInfo.Column("packagename", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsWaNotificationMessageTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaNotificationMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaNotificationMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaNotificationMessageTable = new TableInfo("WA_NOTIFICATION_MESSAGE_TABLE", _columnsWaNotificationMessageTable, _foreignKeysWaNotificationMessageTable, _indicesWaNotificationMessageTable);
        final TableInfo _existingWaNotificationMessageTable = TableInfo.read(_db, "WA_NOTIFICATION_MESSAGE_TABLE");
        // Any difference in column type, nullability, key position, foreign keys or indices aborts
        // the open with IllegalStateException instead of using a mismatched table.
        if (! _infoWaNotificationMessageTable.equals(_existingWaNotificationMessageTable)) {
          throw new IllegalStateException("Migration didn't properly handle WA_NOTIFICATION_MESSAGE_TABLE(com.evmetro.undelete.db.WaMessage).\n"
                  + " Expected:\n" + _infoWaNotificationMessageTable + "\n"
                  + " Found:\n" + _existingWaNotificationMessageTable);
        }
      }
    }, "d3b68f2c806f30089a91f7ee82c25c1f", "54e69d52523904c76c4b0971b952c7c6");
    // The open helper gets the database name and this callback, so the schema steps above run
    // whenever the factory opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers the message table so observers are told when its rows change.
    return new InvalidationTracker(this, "WA_NOTIFICATION_MESSAGE_TABLE");
  }

  @Override
  public WaMessageDao getMessageDao() {
    // Fast path without the lock; on a miss the DAO is created under this instance's lock, so only
    // one NotificationMessageDaoImpl is ever built.
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new NotificationMessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WA_NOTIFICATION_MESSAGE_TABLE`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed delete is rolled back rather than leaving the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
