/*
 * Implements GroupDao on a Room database for GROUP_TABLE rows, binding a Group's fields as
 * statement arguments and turning its contact list into JSON text through Converter. The
 * constructor builds four statement adapters once on the shared database handle. insert goes
 * through the INSERT OR REPLACE adapter and update through the UPDATE OR ABORT adapter, and each
 * call runs in its own transaction that rolls back if the adapter throws.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.zenteto.db.Converter;
import com.zenteto.db.Group;

import java.util.Collections;
import java.util.List;

/**
 * The data access object (DAO) for accessing and updating data in the Group table.
 */
public final class GroupDaoImpl implements GroupDao {
  private final RoomDatabase __db;

  /**
   * Plain insert: INSERT OR ABORT makes any constraint conflict throw instead of replacing the
   * row.
   */
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  /**
   * Same columns and bindings as the plain insert, but INSERT OR REPLACE deletes a conflicting row
   * and writes the new one in its place.
   */
  private final EntityInsertionAdapter<Group> __upsertionAdapterOfGroup;

  private final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  /**
   * Serializes contactsList into the JSON string that each full-row writing adapter stores in
   * column 6.
   */
  private final Converter __converter = new Converter();

  public GroupDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `GROUP_TABLE` (`id`,`count`,`name`,`contactsCsv`,`description`,`contactsList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Group entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCount());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getContactsCsv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContactsCsv());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // The list is converted before binding, and if Converter returns null for it the column
        // gets SQL NULL.
        final String _tmp = __converter.toJson(entity.getContactsList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__upsertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GROUP_TABLE` (`id`,`count`,`name`,`contactsCsv`,`description`,`contactsList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Group entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCount());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getContactsCsv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContactsCsv());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        final String _tmp = __converter.toJson(entity.getContactsList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only; a null id binds NULL, which equals no row, so nothing is deleted.
        return "DELETE FROM `GROUP_TABLE` WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Group entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice: position 1 sets it and position 7 picks the row, so a Group with
        // id 5 runs SET `id` = 5 ... WHERE `id` = 5 and the key never changes. A Group whose id is
        // in no row updates nothing and raises no error.
        return "UPDATE OR ABORT `GROUP_TABLE` SET `id` = ?,`count` = ?,`name` = ?,`contactsCsv` = ?,`description` = ?,`contactsList` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final Group entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCount());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getContactsCsv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContactsCsv());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        final String _tmp = __converter.toJson(entity.getContactsList());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Position 7 is the WHERE key and repeats the id bound at position 1.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the upsert adapter, so inserting a Group whose key already exists overwrites
      // the stored row rather than failing.
      __upsertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No extra type converter classes are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
