/*
 * Stores and loads Campaign rows in CAMPAIGN_TABLE through Room, mapping each of the 23 entity
 * fields to a column and back. The constructor builds three statement adapters: an
 * insert-or-replace, a delete by campaignId and a full-row update by campaignId. The write methods
 * run these adapters inside a transaction that commits only when the adapter call returns.
 * getCount runs at once on the caller's thread; the other reads are RxJava Singles that query when
 * subscribed. One Converter instance is shared by every write and read path to turn the state,
 * file list and contact list into strings and back.
 */
package com.zenteto.db.campaign;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenteto.db.Converter;
import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CampaignDao_Impl implements CampaignDao {
  /**
   * Database every adapter and query runs against. Transactions opened on it cover the adapter
   * statements because both use this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Campaign with INSERT OR REPLACE, so a row that collides on a key or unique
   * constraint is removed and the new one written, instead of the insert failing.
   */
  private final EntityInsertionAdapter<Campaign> __insertionAdapterOfCampaign;

  /**
   * Deletes by campaignId only; no other field of the passed Campaign affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Campaign> __deletionAdapterOfCampaign;

  /**
   * Rewrites all 23 columns of the row whose campaignId matches the passed Campaign.
   */
  private final EntityDeletionOrUpdateAdapter<Campaign> __updateAdapterOfCampaign;

  /**
   * Single Converter used by all adapters and all readers, so the string form written for state,
   * filesUri and selectedContacts is the one parsed back on read.
   */
  private final Converter __converter = new Converter();

  /**
   * Builds the three adapters once. Each keeps its SQL and reuses its statement across calls, so
   * every bind below sets each placeholder on each call rather than relying on earlier bindings.
   */
  public CampaignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind runs once per Campaign written, filling all 23 placeholders in
    // column order.
    this.__insertionAdapterOfCampaign = new EntityInsertionAdapter<Campaign>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder order here is the contract for bind: index 1 is campaignId and index 23 is
        // selectedContacts. Adding or reordering a column means changing this list, both bind
        // methods and both readers together.
        return "INSERT OR REPLACE INTO `CAMPAIGN_TABLE` (`campaignId`,`campaignName`,`state`,`message`,`filesUri`,`sendMode`,`groupId`,`importId`,`totalContact`,`sendProgressCount`,`sentSuccessCount`,`notValidNumberCount`,`startTime`,`completedTime`,`packageName`,`dualAppChoice`,`isAntiBanEnabled`,`delayTime`,`sendBySMS`,`countryCode`,`isCheckBusiness`,`selectedContactCsv`,`selectedContacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Campaign value) {
        // Nullable wrapper fields are bound as SQL NULL when null rather than unboxed, which would
        // throw a NullPointerException. The same pattern repeats for each object-typed field
        // below.
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampaignId());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCampaignName());
        }
        final String _tmp;
        // The state object is not stored directly; its string form from the converter is bound,
        // and a null string becomes NULL.
        _tmp = __converter.fromCampaign(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        final String _tmp_1;
        // filesUri is stored as one string built by the converter, not as separate rows.
        _tmp_1 = __converter.fromArrayList(value.getFilesUri());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSendMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSendMode());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGroupId());
        }
        if (value.getImportId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getImportId());
        }
        // Counts and times come from primitive getters and are bound without a null branch, so
        // these six columns always receive a number.
        stmt.bindLong(9, value.getTotalContact());
        stmt.bindLong(10, value.getSendProgressCount());
        stmt.bindLong(11, value.getSentSuccessCount());
        stmt.bindLong(12, value.getNotValidNumberCount());
        stmt.bindLong(13, value.getStartTime());
        stmt.bindLong(14, value.getCompletedTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageName());
        }
        if (value.getDualAppChoice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDualAppChoice());
        }
        // A nullable Boolean is stored as an integer with three outcomes: true becomes 1, false
        // becomes 0, and null stays NULL. This lets a row keep the unset state apart from false.
        final Integer _tmp_2;
        if (value.isAntiBanEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAntiBanEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        if (value.getDelayTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDelayTime());
        }
        final Integer _tmp_3;
        if (value.getSendBySMS() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSendBySMS() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountryCode());
        }
        final Integer _tmp_4;
        if (value.isCheckBusiness() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isCheckBusiness() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_4);
        }
        if (value.getSelectedContactCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSelectedContactCsv());
        }
        final String _tmp_5;
        // selectedContacts goes through toJson into a single text column, so the whole contact
        // list is rewritten on every insert or update.
        _tmp_5 = __converter.toJson(value.getSelectedContacts());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfCampaign = new EntityDeletionOrUpdateAdapter<Campaign>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `CAMPAIGN_TABLE` WHERE `campaignId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Campaign value) {
        // Only the id is bound. If it is null, the WHERE clause compares against NULL, which
        // matches no row in SQL, so nothing is deleted.
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampaignId());
        }
      }
    };
    // The update adapter's bind fills 24 placeholders, one more than the insert, because the id
    // appears again in the WHERE clause.
    this.__updateAdapterOfCampaign = new EntityDeletionOrUpdateAdapter<Campaign>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and throws on a constraint violation, and the
        // caller's transaction then rolls back. Placeholders 1 to 23 set the columns in the same
        // order as the insert, and placeholder 24 selects the row.
        return "UPDATE OR ABORT `CAMPAIGN_TABLE` SET `campaignId` = ?,`campaignName` = ?,`state` = ?,`message` = ?,`filesUri` = ?,`sendMode` = ?,`groupId` = ?,`importId` = ?,`totalContact` = ?,`sendProgressCount` = ?,`sentSuccessCount` = ?,`notValidNumberCount` = ?,`startTime` = ?,`completedTime` = ?,`packageName` = ?,`dualAppChoice` = ?,`isAntiBanEnabled` = ?,`delayTime` = ?,`sendBySMS` = ?,`countryCode` = ?,`isCheckBusiness` = ?,`selectedContactCsv` = ?,`selectedContacts` = ? WHERE `campaignId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Campaign value) {
        // Indices 1 to 23 are bound exactly as in the insert adapter, so a change to one bind must
        // be mirrored in the other.
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCampaignId());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCampaignName());
        }
        final String _tmp;
        _tmp = __converter.fromCampaign(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = __converter.fromArrayList(value.getFilesUri());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSendMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSendMode());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGroupId());
        }
        if (value.getImportId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getImportId());
        }
        stmt.bindLong(9, value.getTotalContact());
        stmt.bindLong(10, value.getSendProgressCount());
        stmt.bindLong(11, value.getSentSuccessCount());
        stmt.bindLong(12, value.getNotValidNumberCount());
        stmt.bindLong(13, value.getStartTime());
        stmt.bindLong(14, value.getCompletedTime());
        if (value.getPackageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPackageName());
        }
        if (value.getDualAppChoice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDualAppChoice());
        }
        final Integer _tmp_2;
        if (value.isAntiBanEnabled() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAntiBanEnabled() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        if (value.getDelayTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDelayTime());
        }
        final Integer _tmp_3;
        if (value.getSendBySMS() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSendBySMS() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCountryCode());
        }
        final Integer _tmp_4;
        if (value.isCheckBusiness() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isCheckBusiness() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_4);
        }
        if (value.getSelectedContactCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSelectedContactCsv());
        }
        final String _tmp_5;
        _tmp_5 = __converter.toJson(value.getSelectedContacts());
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_5);
        }
        // Index 24 is the WHERE key and takes the same id as index 1, so an update never moves a
        // row to a new id. A null id matches nothing, and the update then reports 0 rows.
        if (value.getCampaignId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getCampaignId());
        }
      }
    };
  }

  /**
   * Returns no converter classes for Room to supply; the Converter used here is created by this
   * class itself through the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Campaign campaign) {
    // Room's guard that rejects this blocking call when it is made inside a suspending
    // transaction, checked before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the adapter returns normally. A thrown error
    // skips it, so endTransaction rolls the transaction back.
    try {
      // handle binds the id, executes the delete and returns the affected row count, which this
      // method discards.
      __deletionAdapterOfCampaign.handle(campaign);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed Campaign by its id in one transaction, so either all the rows go or, if
   * one statement throws, none do. An empty list runs no statement and commits an empty
   * transaction; ids absent from the table are passed over without error.
   */
  @Override
  public void deleteAll(final List<Campaign> campaignList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCampaign.handleMultiple(campaignList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs synchronously on the calling thread and counts the rows whose campaignId is not NULL,
   * because COUNT(column) skips NULLs. For example, three rows, one of them with a NULL id, give
   * 2.
   */
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(campaignId) FROM CAMPAIGN_TABLE  ";
    // The statement comes from Room's shared pool and must be released after use, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT returns one row even for an empty table, giving 0 through getInt. The
      // else branch only covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs the query each time it is subscribed, on whatever scheduler the
   * subscriber chooses, and emits every campaign with the highest id first. An empty table emits
   * an empty list rather than an error. With DESC, SQLite puts any NULL ids last.
   */
  @Override
  public Single<List<Campaign>> getAll() {
    final String _sql = "SELECT * FROM CAMPAIGN_TABLE ORDER BY campaignId DESC";
    // The statement is acquired when getAll is called, not on subscription, and is shared by every
    // subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Campaign>>() {
      @Override
      protected void finalize() {
        // Released only when the Callable is garbage-collected, so the pooled statement stays held
        // for as long as the Single is reachable.
        _statement.release();
      }

      @Override
      public List<Campaign> call() throws Exception {
        // The cursor is opened per call and closed in finally, even when a column lookup or a
        // converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFilesUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filesUri");
          final int _cursorIndexOfSendMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sendMode");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "importId");
          final int _cursorIndexOfTotalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContact");
          final int _cursorIndexOfSendProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgressCount");
          final int _cursorIndexOfSentSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentSuccessCount");
          final int _cursorIndexOfNotValidNumberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notValidNumberCount");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDualAppChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "dualAppChoice");
          final int _cursorIndexOfIsAntiBanEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAntiBanEnabled");
          final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
          final int _cursorIndexOfSendBySMS = CursorUtil.getColumnIndexOrThrow(_cursor, "sendBySMS");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfIsCheckBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckBusiness");
          final int _cursorIndexOfSelectedContactCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedContactCsv");
          final int _cursorIndexOfSelectedContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedContacts");
          // Pre-sizes the list to the cursor's row count, so adding items never has to grow it.
          final List<Campaign> _result = new ArrayList<Campaign>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and an
          // empty cursor skips the loop entirely.
          while(_cursor.moveToNext()) {
            final Campaign _item;
            final Long _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final CampaignState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            // The stored string is turned back into a CampaignState by the converter; a NULL
            // column passes null into it.
            _tmpState = __converter.toCampaign(_tmp);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final ArrayList<String> _tmpFilesUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFilesUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFilesUri);
            }
            // fromString rebuilds the file list from the string that fromArrayList wrote.
            _tmpFilesUri = __converter.fromString(_tmp_1);
            final String _tmpSendMode;
            if (_cursor.isNull(_cursorIndexOfSendMode)) {
              _tmpSendMode = null;
            } else {
              _tmpSendMode = _cursor.getString(_cursorIndexOfSendMode);
            }
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final Long _tmpImportId;
            if (_cursor.isNull(_cursorIndexOfImportId)) {
              _tmpImportId = null;
            } else {
              _tmpImportId = _cursor.getLong(_cursorIndexOfImportId);
            }
            final long _tmpTotalContact;
            // Primitive columns are read without a NULL check; on an Android cursor, a NULL in
            // these columns reads as 0.
            _tmpTotalContact = _cursor.getLong(_cursorIndexOfTotalContact);
            final int _tmpSendProgressCount;
            _tmpSendProgressCount = _cursor.getInt(_cursorIndexOfSendProgressCount);
            final int _tmpSentSuccessCount;
            _tmpSentSuccessCount = _cursor.getInt(_cursorIndexOfSentSuccessCount);
            final int _tmpNotValidNumberCount;
            _tmpNotValidNumberCount = _cursor.getInt(_cursorIndexOfNotValidNumberCount);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpCompletedTime;
            _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Integer _tmpDualAppChoice;
            if (_cursor.isNull(_cursorIndexOfDualAppChoice)) {
              _tmpDualAppChoice = null;
            } else {
              _tmpDualAppChoice = _cursor.getInt(_cursorIndexOfDualAppChoice);
            }
            final Boolean _tmpIsAntiBanEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAntiBanEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAntiBanEnabled);
            }
            if (_tmp_2 == null) {
              _tmpIsAntiBanEnabled = null;
            } else {
              // Any non-zero integer reads as true, so a stored 1, or even 2, gives true, 0 gives
              // false and NULL stays null. This mirrors the 1, 0 and NULL writes.
              _tmpIsAntiBanEnabled = _tmp_2 != 0;
            }
            final Long _tmpDelayTime;
            if (_cursor.isNull(_cursorIndexOfDelayTime)) {
              _tmpDelayTime = null;
            } else {
              _tmpDelayTime = _cursor.getLong(_cursorIndexOfDelayTime);
            }
            final Boolean _tmpSendBySMS;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendBySMS)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSendBySMS);
            }
            if (_tmp_3 == null) {
              _tmpSendBySMS = null;
            } else {
              _tmpSendBySMS = _tmp_3 != 0;
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Boolean _tmpIsCheckBusiness;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsCheckBusiness)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsCheckBusiness);
            }
            if (_tmp_4 == null) {
              _tmpIsCheckBusiness = null;
            } else {
              _tmpIsCheckBusiness = _tmp_4 != 0;
            }
            final String _tmpSelectedContactCsv;
            if (_cursor.isNull(_cursorIndexOfSelectedContactCsv)) {
              _tmpSelectedContactCsv = null;
            } else {
              _tmpSelectedContactCsv = _cursor.getString(_cursorIndexOfSelectedContactCsv);
            }
            final ArrayList<ContactModel> _tmpSelectedContacts;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSelectedContacts)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSelectedContacts);
            }
            // selectedContacts is parsed by fromJson from the text that toJson wrote.
            _tmpSelectedContacts = __converter.fromJson(_tmp_5);
            // All 23 values are passed positionally, so their order must match Campaign's
            // constructor parameters exactly.
            _item = new Campaign(_tmpCampaignId,_tmpCampaignName,_tmpState,_tmpMessage,_tmpFilesUri,_tmpSendMode,_tmpGroupId,_tmpImportId,_tmpTotalContact,_tmpSendProgressCount,_tmpSentSuccessCount,_tmpNotValidNumberCount,_tmpStartTime,_tmpCompletedTime,_tmpPackageName,_tmpDualAppChoice,_tmpIsAntiBanEnabled,_tmpDelayTime,_tmpSendBySMS,_tmpCountryCode,_tmpIsCheckBusiness,_tmpSelectedContactCsv,_tmpSelectedContacts);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns a Single that looks up one campaign by id when subscribed. If no row matches, the
   * Single fails with EmptyResultSetException instead of emitting null. For example, asking for id
   * 42 on a table without it ends in onError, with the query text in the message.
   */
  @Override
  public Single<Campaign> getCampaign(final long campaignId) {
    // IN (?) with a single bound value behaves the same as campaignId = ?.
    final String _sql = "SELECT * FROM CAMPAIGN_TABLE WHERE campaignId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at call time, so every subscription of this Single looks up the same
    // id.
    _statement.bindLong(_argIndex, campaignId);
    return RxRoom.createSingle(new Callable<Campaign>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Campaign call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name as in getAll, and each field below uses the same
          // conversions, so both methods build equal Campaign objects from a given row.
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFilesUri = CursorUtil.getColumnIndexOrThrow(_cursor, "filesUri");
          final int _cursorIndexOfSendMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sendMode");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "importId");
          final int _cursorIndexOfTotalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContact");
          final int _cursorIndexOfSendProgressCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgressCount");
          final int _cursorIndexOfSentSuccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentSuccessCount");
          final int _cursorIndexOfNotValidNumberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notValidNumberCount");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfDualAppChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "dualAppChoice");
          final int _cursorIndexOfIsAntiBanEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAntiBanEnabled");
          final int _cursorIndexOfDelayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayTime");
          final int _cursorIndexOfSendBySMS = CursorUtil.getColumnIndexOrThrow(_cursor, "sendBySMS");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfIsCheckBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckBusiness");
          final int _cursorIndexOfSelectedContactCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedContactCsv");
          final int _cursorIndexOfSelectedContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedContacts");
          final Campaign _result;
          // Only the first row is read; any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId);
            }
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final CampaignState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __converter.toCampaign(_tmp);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final ArrayList<String> _tmpFilesUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFilesUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFilesUri);
            }
            _tmpFilesUri = __converter.fromString(_tmp_1);
            final String _tmpSendMode;
            if (_cursor.isNull(_cursorIndexOfSendMode)) {
              _tmpSendMode = null;
            } else {
              _tmpSendMode = _cursor.getString(_cursorIndexOfSendMode);
            }
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            final Long _tmpImportId;
            if (_cursor.isNull(_cursorIndexOfImportId)) {
              _tmpImportId = null;
            } else {
              _tmpImportId = _cursor.getLong(_cursorIndexOfImportId);
            }
            final long _tmpTotalContact;
            _tmpTotalContact = _cursor.getLong(_cursorIndexOfTotalContact);
            final int _tmpSendProgressCount;
            _tmpSendProgressCount = _cursor.getInt(_cursorIndexOfSendProgressCount);
            final int _tmpSentSuccessCount;
            _tmpSentSuccessCount = _cursor.getInt(_cursorIndexOfSentSuccessCount);
            final int _tmpNotValidNumberCount;
            _tmpNotValidNumberCount = _cursor.getInt(_cursorIndexOfNotValidNumberCount);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpCompletedTime;
            _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final Integer _tmpDualAppChoice;
            if (_cursor.isNull(_cursorIndexOfDualAppChoice)) {
              _tmpDualAppChoice = null;
            } else {
              _tmpDualAppChoice = _cursor.getInt(_cursorIndexOfDualAppChoice);
            }
            final Boolean _tmpIsAntiBanEnabled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAntiBanEnabled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAntiBanEnabled);
            }
            if (_tmp_2 == null) {
              _tmpIsAntiBanEnabled = null;
            } else {
              _tmpIsAntiBanEnabled = _tmp_2 != 0;
            }
            final Long _tmpDelayTime;
            if (_cursor.isNull(_cursorIndexOfDelayTime)) {
              _tmpDelayTime = null;
            } else {
              _tmpDelayTime = _cursor.getLong(_cursorIndexOfDelayTime);
            }
            final Boolean _tmpSendBySMS;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSendBySMS)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfSendBySMS);
            }
            if (_tmp_3 == null) {
              _tmpSendBySMS = null;
            } else {
              _tmpSendBySMS = _tmp_3 != 0;
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Boolean _tmpIsCheckBusiness;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsCheckBusiness)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsCheckBusiness);
            }
            if (_tmp_4 == null) {
              _tmpIsCheckBusiness = null;
            } else {
              _tmpIsCheckBusiness = _tmp_4 != 0;
            }
            final String _tmpSelectedContactCsv;
            if (_cursor.isNull(_cursorIndexOfSelectedContactCsv)) {
              _tmpSelectedContactCsv = null;
            } else {
              _tmpSelectedContactCsv = _cursor.getString(_cursorIndexOfSelectedContactCsv);
            }
            final ArrayList<ContactModel> _tmpSelectedContacts;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSelectedContacts)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSelectedContacts);
            }
            _tmpSelectedContacts = __converter.fromJson(_tmp_5);
            _result = new Campaign(_tmpCampaignId,_tmpCampaignName,_tmpState,_tmpMessage,_tmpFilesUri,_tmpSendMode,_tmpGroupId,_tmpImportId,_tmpTotalContact,_tmpSendProgressCount,_tmpSentSuccessCount,_tmpNotValidNumberCount,_tmpStartTime,_tmpCompletedTime,_tmpPackageName,_tmpDualAppChoice,_tmpIsAntiBanEnabled,_tmpDelayTime,_tmpSendBySMS,_tmpCountryCode,_tmpIsCheckBusiness,_tmpSelectedContactCsv,_tmpSelectedContacts);
          } else {
            _result = null;
          }
          // Turns the missing-row case into an error, since a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Inserts or replaces the campaign in one transaction and returns the SQLite row id of the
   * written row, or -1 if the insert reports failure.
   */
  @Override
  public long insert(final Campaign campaign) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before committing, so it can still be returned after the finally block
      // ends the transaction.
      long _result = __insertionAdapterOfCampaign.insertAndReturnId(campaign);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every campaign in one transaction, and an exception on any element rolls back the whole
   * batch. No ids are returned to the caller.
   */
  @Override
  public void insertAll(final List<Campaign> campaignList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared statement once per element in list order, so a later element
      // that conflicts with an earlier one from the same batch replaces it.
      __insertionAdapterOfCampaign.insert(campaignList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the update changed: 1 when the campaignId exists in the table, 0
   * when it does not or is null.
   */
  @Override
  public int update(final Campaign alarms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation under OR ABORT throws here, which skips setTransactionSuccessful so
      // that endTransaction rolls back.
      int _total = __updateAdapterOfCampaign.handle(alarms);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Asynchronous form of getCount: the same COUNT query runs on subscription, and the Single emits
   * the count of non-NULL ids, 0 for an empty table.
   */
  @Override
  public Single<Integer> getCountAsync() {
    final String _sql = "SELECT COUNT(campaignId) FROM CAMPAIGN_TABLE  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT never yields NULL, so this null branch and the EmptyResultSetException below
            // are reached only if the cursor returns no value. An empty table still emits 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
