package com.evmetro.undelete.db;

import androidx.room.c0;
import androidx.room.o;
import androidx.room.y;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WaMessageDatabase_Impl extends WaMessageDatabase {
  // Built lazily in getMessageDao; volatile so that the unlocked read sees a fully built DAO.
  private volatile WaMessageDao messageDao;

  @Override
  protected androidx.sqlite.db.c f(androidx.room.a configuration) {
    final c0 _openCallback = new c0(configuration, new c0.a(1) {
      @Override
      public void a(androidx.sqlite.db.b _db) {
        // Column names and nullability here must match the layout checked in g(). name, message
        // and packagename may be null; timestamp and isDeleted may not.
        _db.r("CREATE TABLE IF NOT EXISTS `WA_NOTIFICATION_MESSAGE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `message` TEXT, `packagename` TEXT, `timestamp` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL)");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d3b68f2c806f30089a91f7ee82c25c1f\")");
      }

      @Override
      public void b(androidx.sqlite.db.b _db) {
        // Removes the message table together with all of its rows.
        _db.r("DROP TABLE IF EXISTS `WA_NOTIFICATION_MESSAGE_TABLE`");
      }

      @Override
      protected void c(androidx.sqlite.db.b _db) {
        if (WaMessageDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = WaMessageDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((y.b) WaMessageDatabase_Impl.this.g.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.b _db) {
        // The handle is stored before the registered callbacks run, so they see this database
        // already attached.
        WaMessageDatabase_Impl.this.a = _db;
        WaMessageDatabase_Impl.this.m(_db);
        if (WaMessageDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = WaMessageDatabase_Impl.this.g.size(); _i < _size; _i++) {
            ((y.b) WaMessageDatabase_Impl.this.g.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void g(androidx.sqlite.db.b _db) {
        final HashMap<String, androidx.room.i0.d_2> _columnsWaNotificationMessageTable = new HashMap<String, androidx.room.i0.d_2>(6);
        _columnsWaNotificationMessageTable.put("id", new androidx.room.i0.d_2("id", "INTEGER", true, 1));
        _columnsWaNotificationMessageTable.put("name", new androidx.room.i0.d_2("name", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("message", new androidx.room.i0.d_2("message", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("packagename", new androidx.room.i0.d_2("packagename", "TEXT", false, 0));
        _columnsWaNotificationMessageTable.put("timestamp", new androidx.room.i0.d_2("timestamp", "INTEGER", true, 0));
        _columnsWaNotificationMessageTable.put("isDeleted", new androidx.room.i0.d_2("isDeleted", "INTEGER", true, 0));
        final HashSet<androidx.room.i0.e_2> _foreignKeysWaNotificationMessageTable = new HashSet<androidx.room.i0.e_2>(0);
        final HashSet<androidx.room.i0.g_2> _indicesWaNotificationMessageTable = new HashSet<androidx.room.i0.g_2>(0);
        final androidx.room.i0.h_2 _infoWaNotificationMessageTable = new androidx.room.i0.h_2("WA_NOTIFICATION_MESSAGE_TABLE", _columnsWaNotificationMessageTable, _foreignKeysWaNotificationMessageTable, _indicesWaNotificationMessageTable);
        final androidx.room.i0.h_2 _existingWaNotificationMessageTable = androidx.room.i0.h_2.a(_db, "WA_NOTIFICATION_MESSAGE_TABLE");
        // Any difference in columns, types or nullability between the expected and the existing
        // table aborts opening. Both layouts are put in the message.
        if (! _infoWaNotificationMessageTable.equals(_existingWaNotificationMessageTable)) {
          throw new IllegalStateException("Migration didn't properly handle WA_NOTIFICATION_MESSAGE_TABLE(com.evmetro.undelete.db.WaMessage).\n"
                  + " Expected:\n" + _infoWaNotificationMessageTable + "\n"
                  + " Found:\n" + _existingWaNotificationMessageTable);
        }
      }
    }, "d3b68f2c806f30089a91f7ee82c25c1f", "54e69d52523904c76c4b0971b952c7c6");
    final androidx.sqlite.db.c.b.a _sqliteConfig = androidx.sqlite.db.c.b.a(configuration.b);
    _sqliteConfig.c(configuration.c);
    _sqliteConfig.b(_openCallback);
    return configuration.a.a(_sqliteConfig.a());
  }

  @Override
  protected o e() {
    return new o(this, "WA_NOTIFICATION_MESSAGE_TABLE");
  }

  @Override
  public WaMessageDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that only one DAO is ever created.
        if(messageDao == null) {
          messageDao = new NotificationMessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }
}
