/*
 * Backs a Room database of phone contacts, groups, imported files, sending history, campaigns,
 * direct chats and business numbers. createOpenHelper wraps a delegate in a RoomOpenHelper. The
 * delegate creates the tables on a new file, drops them on request and turns on foreign keys at
 * every open. After a migration it checks each table against its expected columns and keys. The
 * invalidation tracker is given the same table names. Each DAO accessor builds its object once
 * under a lock and caches it in a volatile field. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.zenteto.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AutomaticSendCountDao;
import app.dao.AutomaticSendRecordDaoImpl;
import app.dao.BusinessPhoneContactDaoImpl;
import app.dao.ContactDao;
import app.dao.ContactDaoImpl;
import app.dao.ContactInGroupDao;
import app.dao.NewContactGroupDaoImpl;
import app.dao.ContactGroupDaoImpl;
import app.dao.ContactQueryDao;
import app.dao.DirectChatDao;
import app.dao.DirectChatDaoImpl;
import app.dao.NewContactGroupDao;
import app.dao.JsonFileDao;
import app.dao.JsonFileDaoImpl;
import app.dao.SelectedContactDao;
import app.dao.SelectedContactDaoImpl;

import com.zenteto.db.campaign.CampContactDao;
import com.zenteto.db.campaign.CampContactDao_Impl;
import com.zenteto.db.campaign.CampaignDao;
import com.zenteto.db.campaign.CampaignDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database holding thirteen tables at schema version 6. Every schema change has to be made in
 * three places: the CREATE statements, the expected TableInfo checks and the table list for the
 * invalidation tracker.
 */
public final class GroupDatabase_Impl extends GroupDatabase {
  /**
   * Cached DAO instances, one per accessor below. They are written only inside synchronized(this)
   * and read outside it first. volatile makes that unlocked read see a fully built object
   * published by another thread. Nothing in this class resets them, so each lives as long as the
   * database object.
   */
  private volatile ContactDao phoneContactDao;

  private volatile GroupDao groupDao;

  private volatile NewContactGroupDao newContactGroupDao;

  /**
   * Declared as AutomaticSendCountDao, but automaticSendDao() fills it with an
   * AutomaticSendRecordDaoImpl.
   */
  private volatile AutomaticSendCountDao automaticSendDao;

  private volatile ImportedFileDao importedFileDao;

  private volatile ImportedContactDao importedContactDao;

  private volatile SelectedContactDao selectedContactDao;

  private volatile ContactInGroupDao contactGroupDao;

  /**
   * Besides its own accessor, this instance also backs keyValueDao, which obtains it through
   * jsonFileDao(), so both accessors share the one object.
   */
  private volatile JsonFileDao jsonFileDao;

  private volatile CampaignDao campaignDao;

  private volatile CampContactDao campContactDao;

  private volatile DirectChatDao directChatDao;

  /**
   * Typed as ContactQueryDao but holds the BusinessPhoneContactDaoImpl built by
   * businessNumberDao().
   */
  private volatile ContactQueryDao businessNumberDao;

  /**
   * Filled from the cached JSON file DAO rather than from this database directly.
   */
  private volatile KeyValueDao keyValueDao;

  /**
   * Builds the helper that opens the file. The delegate supplies creation, dropping, open hooks
   * and post-migration checks. The configured factory then creates the helper under the configured
   * name. When opening an existing file, RoomOpenHelper also accepts the second hash passed after
   * the delegate if the stored hash matches it instead of the first.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 6 is compared with the version stored in the file to decide whether
    // to create or migrate. The first hash passed with it must equal the identity hash written
    // into room_master_table below, or opening an existing file fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only when the file has no schema yet. Each statement uses IF NOT EXISTS, so a table
      // already present is kept unchanged. Every definition here must agree column by column with
      // the TableInfo expectations in validateMigration. A mismatch makes a later migration check
      // throw even though the schema came from this very method.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The central table. NEW_CONTACT_IN_GROUP_TABLE, Imported_contacts_table,
        // CAMPAIGN_CONTACTS_TABLE and DIRECT_CHAT_TABLE all reference its id with ON DELETE
        // CASCADE. While foreign keys are on, deleting one contact row therefore deletes its rows
        // in those four tables too. Besides id, only key and isSelected are NOT NULL, and neither
        // has a default, so an insert must supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PHONE_CONTACT_TABLE` (`name` TEXT, `phoneNumber` TEXT, `countryCode` TEXT, `photoUri` TEXT, `contactId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `state` TEXT)");
        // Parent of NEW_CONTACT_IN_GROUP_TABLE, so deleting a group removes its membership rows
        // there. Its id is declared without NOT NULL, which is why the check below expects notNull
        // false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GROUP_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER, `name` TEXT, `description` TEXT)");
        // Links groups to phone contacts through groupId and groupPhoneContactId; deleting either
        // parent removes the link. The TEXT column contactId is covered by no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NEW_CONTACT_IN_GROUP_TABLE` (`contactGroupId` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT, `groupPhoneContactId` INTEGER, `groupId` INTEGER, FOREIGN KEY(`groupId`) REFERENCES `GROUP_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupPhoneContactId`) REFERENCES `PHONE_CONTACT_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A standalone log with no foreign keys. timestamp is its only NOT NULL column and has no
        // default, so every insert must give it a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AUTOMATIC_SENT_HISTORY` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumber` TEXT, `message` TEXT, `sendThrough` TEXT, `sendMode` TEXT, `userPlan` TEXT, `timestamp` INTEGER NOT NULL)");
        // Parent of Imported_contacts_table; deleting a file row cascades to the contact links
        // recorded for that import. Here timestamp is nullable, unlike in AUTOMATIC_SENT_HISTORY.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Imported_files_table` (`importedFileId` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER, `name` TEXT, `timestamp` INTEGER)");
        // Links an imported file to phone contacts; removing the file row or the contact row
        // removes the link. Only the key column is NOT NULL, and both link columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Imported_contacts_table` (`importedContactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `importedFileContactId` INTEGER, `phoneContactImportId` INTEGER, FOREIGN KEY(`importedFileContactId`) REFERENCES `Imported_files_table`(`importedFileId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`phoneContactImportId`) REFERENCES `PHONE_CONTACT_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Both columns are NOT NULL. selectedContactId has no foreign key to PHONE_CONTACT_TABLE,
        // so deleting a contact leaves rows here untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SELECTED_CONTACTS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectedContactId` INTEGER NOT NULL)");
        // Same shape as the group link above but without any FOREIGN KEY clause. Deleting a group
        // or contact never cascades into this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONTACT_IN_GROUP_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT, `groupId` INTEGER)");
        // Nothing makes key unique or indexed, so the same key can occur in several rows, and
        // lookups by key scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JSON_FILE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `value` TEXT)");
        // groupId and importId are plain INTEGER columns with no foreign keys, so removing a group
        // or import leaves the campaign row in place. The six counters and times are NOT NULL
        // without defaults, so inserts must supply them. The table is the parent of
        // CAMPAIGN_CONTACTS_TABLE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CAMPAIGN_TABLE` (`campaignId` INTEGER PRIMARY KEY AUTOINCREMENT, `campaignName` TEXT, `state` TEXT, `message` TEXT, `filesUri` TEXT, `sendMode` TEXT, `groupId` INTEGER, `importId` INTEGER, `totalContact` INTEGER NOT NULL, `sendProgressCount` INTEGER NOT NULL, `sentSuccessCount` INTEGER NOT NULL, `notValidNumberCount` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `completedTime` INTEGER NOT NULL, `packageName` TEXT, `dualAppChoice` INTEGER, `isAntiBanEnabled` INTEGER, `delayTime` INTEGER, `sendBySMS` INTEGER, `countryCode` TEXT, `isCheckBusiness` INTEGER, `selectedContactCsv` TEXT, `selectedContacts` TEXT)");
        // Each row belongs to a campaign through campToCampContactId and to a phone contact
        // through contactIdForCamp. Deleting either parent deletes the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CAMPAIGN_CONTACTS_TABLE` (`campContactId` INTEGER PRIMARY KEY AUTOINCREMENT, `campToCampContactId` INTEGER, `contactIdForCamp` INTEGER, `state` TEXT, `sendTo` TEXT, `senderName` TEXT, FOREIGN KEY(`campToCampContactId`) REFERENCES `CAMPAIGN_TABLE`(`campaignId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`contactIdForCamp`) REFERENCES `PHONE_CONTACT_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // contactIdForDC is nullable, and SQLite does not enforce a foreign key whose column is
        // null, so a chat row may have no contact. When the column is set, deleting that contact
        // deletes the chat row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DIRECT_CHAT_TABLE` (`directChatId` INTEGER PRIMARY KEY AUTOINCREMENT, `contactIdForDC` INTEGER, `phoneNumber` TEXT, `countryCode` TEXT, `packageName` TEXT, `timestamp` INTEGER, `signature` TEXT, `message` TEXT, FOREIGN KEY(`contactIdForDC`) REFERENCES `PHONE_CONTACT_TABLE`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The one table whose DDL comes from a constant on GroupDatabase rather than a literal
        // here. Whatever that statement declares must match the eight expected columns for
        // BUSINESS_PHONE_CONTACT_TABLE in validateMigration.
        _db.execSQL(GroupDatabase.CREATE_BUSINESS_PHONE_CONTACT_TABLE);
        // Holds a single row recording the schema hash. It is created here but is neither dropped
        // in dropAllTables nor listed in the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 is the fixed row key, so INSERT OR REPLACE overwrites the one row instead of
        // adding another. The hash string must stay identical to the first hash passed to
        // RoomOpenHelper; any schema change means changing both.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5c1d0e1f6b2a4e7f9a3b8c2d4e6f8a11\")");
      }

      // Room calls this when it discards the schema instead of migrating, and createAllTables then
      // rebuilds it. room_master_table is left in place and its row is overwritten by that
      // rebuild. A table added to the schema must be added here as well, or it survives the reset
      // with its old layout.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PHONE_CONTACT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `GROUP_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `NEW_CONTACT_IN_GROUP_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `AUTOMATIC_SENT_HISTORY`");
        _db.execSQL("DROP TABLE IF EXISTS `Imported_files_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Imported_contacts_table`");
        _db.execSQL("DROP TABLE IF EXISTS `SELECTED_CONTACTS`");
        _db.execSQL("DROP TABLE IF EXISTS `CONTACT_IN_GROUP_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `JSON_FILE_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `CAMPAIGN_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `CAMPAIGN_CONTACTS_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `DIRECT_CHAT_TABLE`");
        _db.execSQL("DROP TABLE IF EXISTS `BUSINESS_PHONE_CONTACT_TABLE`");
      }

      // Runs once, right after createAllTables on a new file. It passes the database to every
      // registered callback in registration order. It does nothing when mCallbacks is null.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (GroupDatabase_Impl.this.mCallbacks != null) {
          int _size = GroupDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            GroupDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file is new, migrated or unchanged. The steps are ordered:
      // the connection is stored, foreign keys are enabled and tracking is set up before user
      // callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object first, so the tracker setup and
        // callbacks that follow act on this connection.
        GroupDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker. It runs before the user callbacks, so their writes go through
        // a connection that is already tracked.
        GroupDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (GroupDatabase_Impl.this.mCallbacks != null) {
          int _size = GroupDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            GroupDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after Room applies migrations to an older file. For each of the thirteen tables it
      // builds the expected TableInfo and reads the actual one from the file. On the first
      // mismatch it throws IllegalStateException with both, so opening fails rather than running
      // on a wrong schema. Each TableInfo.Column takes name, type affinity, a notNull flag and the
      // 1-based primary-key position, with 0 meaning not part of the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Nine columns. id is the only one at key position 1, and id, key and isSelected carry the
        // notNull flag, exactly as in the CREATE statement. Example: declaring isSelected nullable
        // in a migration would make the comparison fail for this table.
        final HashMap<String, TableInfo.Column> _columnsPHONECONTACTTABLE = new HashMap<String, TableInfo.Column>(9);
        _columnsPHONECONTACTTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPHONECONTACTTABLE.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsPHONECONTACTTABLE.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsPHONECONTACTTABLE.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0));
        _columnsPHONECONTACTTABLE.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
        _columnsPHONECONTACTTABLE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPHONECONTACTTABLE.put("key", new TableInfo.Column("key", "INTEGER", true, 0));
        _columnsPHONECONTACTTABLE.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsPHONECONTACTTABLE.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        // Empty key and index sets. This table references nothing, although four other tables
        // reference its id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPHONECONTACTTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPHONECONTACTTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPHONECONTACTTABLE = new TableInfo("PHONE_CONTACT_TABLE", _columnsPHONECONTACTTABLE, _foreignKeysPHONECONTACTTABLE, _indicesPHONECONTACTTABLE);
        // Reads the live columns, foreign keys and indices from SQLite. A table that the migration
        // forgot to create reads back with no columns and so fails the comparison below.
        final TableInfo _existingPHONECONTACTTABLE = TableInfo.read(_db, "PHONE_CONTACT_TABLE");
        // Compares by TableInfo.equals. The message prints both descriptions so the differing
        // column or key can be found.
        if (! _infoPHONECONTACTTABLE.equals(_existingPHONECONTACTTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle PHONE_CONTACT_TABLE(com.zenteto.model.ContactModel).\n"
                  + " Expected:\n" + _infoPHONECONTACTTABLE + "\n"
                  + " Found:\n" + _existingPHONECONTACTTABLE);
        }
        // id is the primary key, yet its notNull flag is false. The CREATE statement declares it
        // without NOT NULL, and the flag must follow the declaration. All four columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsGROUPTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsGROUPTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsGROUPTABLE.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsGROUPTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGROUPTABLE.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGROUPTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGROUPTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGROUPTABLE = new TableInfo("GROUP_TABLE", _columnsGROUPTABLE, _foreignKeysGROUPTABLE, _indicesGROUPTABLE);
        final TableInfo _existingGROUPTABLE = TableInfo.read(_db, "GROUP_TABLE");
        if (! _infoGROUPTABLE.equals(_existingGROUPTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle GROUP_TABLE(com.zenteto.db.Group).\n"
                  + " Expected:\n" + _infoGROUPTABLE + "\n"
                  + " Found:\n" + _existingGROUPTABLE);
        }
        // Four columns and two foreign keys. ForeignKey takes the referenced table, the on-delete
        // action, the on-update action, the local columns and the referenced columns. So
        // "CASCADE", "NO ACTION" mirrors ON DELETE CASCADE ON UPDATE NO ACTION in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNEWCONTACTINGROUPTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsNEWCONTACTINGROUPTABLE.put("contactGroupId", new TableInfo.Column("contactGroupId", "INTEGER", false, 1));
        _columnsNEWCONTACTINGROUPTABLE.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
        _columnsNEWCONTACTINGROUPTABLE.put("groupPhoneContactId", new TableInfo.Column("groupPhoneContactId", "INTEGER", false, 0));
        _columnsNEWCONTACTINGROUPTABLE.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNEWCONTACTINGROUPTABLE = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNEWCONTACTINGROUPTABLE.add(new TableInfo.ForeignKey("GROUP_TABLE", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
        _foreignKeysNEWCONTACTINGROUPTABLE.add(new TableInfo.ForeignKey("PHONE_CONTACT_TABLE", "CASCADE", "NO ACTION", Arrays.asList("groupPhoneContactId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNEWCONTACTINGROUPTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNEWCONTACTINGROUPTABLE = new TableInfo("NEW_CONTACT_IN_GROUP_TABLE", _columnsNEWCONTACTINGROUPTABLE, _foreignKeysNEWCONTACTINGROUPTABLE, _indicesNEWCONTACTINGROUPTABLE);
        final TableInfo _existingNEWCONTACTINGROUPTABLE = TableInfo.read(_db, "NEW_CONTACT_IN_GROUP_TABLE");
        if (! _infoNEWCONTACTINGROUPTABLE.equals(_existingNEWCONTACTINGROUPTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle NEW_CONTACT_IN_GROUP_TABLE(com.zenteto.db.NewContactGroup).\n"
                  + " Expected:\n" + _infoNEWCONTACTINGROUPTABLE + "\n"
                  + " Found:\n" + _existingNEWCONTACTINGROUPTABLE);
        }
        // Of the seven columns, only timestamp is expected NOT NULL. A migration that creates it
        // nullable, or adds it without a default to a table with rows, fails here or in SQLite.
        final HashMap<String, TableInfo.Column> _columnsAUTOMATICSENTHISTORY = new HashMap<String, TableInfo.Column>(7);
        _columnsAUTOMATICSENTHISTORY.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAUTOMATICSENTHISTORY.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsAUTOMATICSENTHISTORY.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsAUTOMATICSENTHISTORY.put("sendThrough", new TableInfo.Column("sendThrough", "TEXT", false, 0));
        _columnsAUTOMATICSENTHISTORY.put("sendMode", new TableInfo.Column("sendMode", "TEXT", false, 0));
        _columnsAUTOMATICSENTHISTORY.put("userPlan", new TableInfo.Column("userPlan", "TEXT", false, 0));
        _columnsAUTOMATICSENTHISTORY.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAUTOMATICSENTHISTORY = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAUTOMATICSENTHISTORY = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAUTOMATICSENTHISTORY = new TableInfo("AUTOMATIC_SENT_HISTORY", _columnsAUTOMATICSENTHISTORY, _foreignKeysAUTOMATICSENTHISTORY, _indicesAUTOMATICSENTHISTORY);
        final TableInfo _existingAUTOMATICSENTHISTORY = TableInfo.read(_db, "AUTOMATIC_SENT_HISTORY");
        if (! _infoAUTOMATICSENTHISTORY.equals(_existingAUTOMATICSENTHISTORY)) {
          throw new IllegalStateException("Migration didn't properly handle AUTOMATIC_SENT_HISTORY(com.zenteto.db.AutomaticSendRecord).\n"
                  + " Expected:\n" + _infoAUTOMATICSENTHISTORY + "\n"
                  + " Found:\n" + _existingAUTOMATICSENTHISTORY);
        }
        // Four nullable columns with importedFileId as key and no foreign keys. This table is
        // referenced by Imported_contacts_table, not the reverse.
        final HashMap<String, TableInfo.Column> _columnsIMPORTEDFILESTABLE = new HashMap<String, TableInfo.Column>(4);
        _columnsIMPORTEDFILESTABLE.put("importedFileId", new TableInfo.Column("importedFileId", "INTEGER", false, 1));
        _columnsIMPORTEDFILESTABLE.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsIMPORTEDFILESTABLE.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsIMPORTEDFILESTABLE.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMPORTEDFILESTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMPORTEDFILESTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMPORTEDFILESTABLE = new TableInfo("Imported_files_table", _columnsIMPORTEDFILESTABLE, _foreignKeysIMPORTEDFILESTABLE, _indicesIMPORTEDFILESTABLE);
        final TableInfo _existingIMPORTEDFILESTABLE = TableInfo.read(_db, "Imported_files_table");
        if (! _infoIMPORTEDFILESTABLE.equals(_existingIMPORTEDFILESTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle Imported_files_table(com.zenteto.db.ImportedFile).\n"
                  + " Expected:\n" + _infoIMPORTEDFILESTABLE + "\n"
                  + " Found:\n" + _existingIMPORTEDFILESTABLE);
        }
        // importedContactId is both key and NOT NULL, while the two link columns are nullable.
        // Each link column carries its own cascade, to the file table and to PHONE_CONTACT_TABLE.
        final HashMap<String, TableInfo.Column> _columnsIMPORTEDCONTACTSTABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsIMPORTEDCONTACTSTABLE.put("importedContactId", new TableInfo.Column("importedContactId", "INTEGER", true, 1));
        _columnsIMPORTEDCONTACTSTABLE.put("importedFileContactId", new TableInfo.Column("importedFileContactId", "INTEGER", false, 0));
        _columnsIMPORTEDCONTACTSTABLE.put("phoneContactImportId", new TableInfo.Column("phoneContactImportId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMPORTEDCONTACTSTABLE = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysIMPORTEDCONTACTSTABLE.add(new TableInfo.ForeignKey("Imported_files_table", "CASCADE", "NO ACTION", Arrays.asList("importedFileContactId"), Arrays.asList("importedFileId")));
        _foreignKeysIMPORTEDCONTACTSTABLE.add(new TableInfo.ForeignKey("PHONE_CONTACT_TABLE", "CASCADE", "NO ACTION", Arrays.asList("phoneContactImportId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIMPORTEDCONTACTSTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMPORTEDCONTACTSTABLE = new TableInfo("Imported_contacts_table", _columnsIMPORTEDCONTACTSTABLE, _foreignKeysIMPORTEDCONTACTSTABLE, _indicesIMPORTEDCONTACTSTABLE);
        final TableInfo _existingIMPORTEDCONTACTSTABLE = TableInfo.read(_db, "Imported_contacts_table");
        if (! _infoIMPORTEDCONTACTSTABLE.equals(_existingIMPORTEDCONTACTSTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle Imported_contacts_table(com.zenteto.db.ImportedContact).\n"
                  + " Expected:\n" + _infoIMPORTEDCONTACTSTABLE + "\n"
                  + " Found:\n" + _existingIMPORTEDCONTACTSTABLE);
        }
        // Both columns NOT NULL and no foreign keys, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSELECTEDCONTACTS = new HashMap<String, TableInfo.Column>(2);
        _columnsSELECTEDCONTACTS.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSELECTEDCONTACTS.put("selectedContactId", new TableInfo.Column("selectedContactId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSELECTEDCONTACTS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSELECTEDCONTACTS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSELECTEDCONTACTS = new TableInfo("SELECTED_CONTACTS", _columnsSELECTEDCONTACTS, _foreignKeysSELECTEDCONTACTS, _indicesSELECTEDCONTACTS);
        final TableInfo _existingSELECTEDCONTACTS = TableInfo.read(_db, "SELECTED_CONTACTS");
        if (! _infoSELECTEDCONTACTS.equals(_existingSELECTEDCONTACTS)) {
          throw new IllegalStateException("Migration didn't properly handle SELECTED_CONTACTS(com.zenteto.db.SelectedContact).\n"
                  + " Expected:\n" + _infoSELECTEDCONTACTS + "\n"
                  + " Found:\n" + _existingSELECTEDCONTACTS);
        }
        // The empty foreign key set is what lets this table differ from
        // NEW_CONTACT_IN_GROUP_TABLE. Adding a FOREIGN KEY clause in a migration without updating
        // this set would fail the check.
        final HashMap<String, TableInfo.Column> _columnsCONTACTINGROUPTABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsCONTACTINGROUPTABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCONTACTINGROUPTABLE.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0));
        _columnsCONTACTINGROUPTABLE.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONTACTINGROUPTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONTACTINGROUPTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONTACTINGROUPTABLE = new TableInfo("CONTACT_IN_GROUP_TABLE", _columnsCONTACTINGROUPTABLE, _foreignKeysCONTACTINGROUPTABLE, _indicesCONTACTINGROUPTABLE);
        final TableInfo _existingCONTACTINGROUPTABLE = TableInfo.read(_db, "CONTACT_IN_GROUP_TABLE");
        if (! _infoCONTACTINGROUPTABLE.equals(_existingCONTACTINGROUPTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle CONTACT_IN_GROUP_TABLE(com.zenteto.db.ContactGroup).\n"
                  + " Expected:\n" + _infoCONTACTINGROUPTABLE + "\n"
                  + " Found:\n" + _existingCONTACTINGROUPTABLE);
        }
        // No index is expected, so a migration that adds an index on key would make this table
        // fail validation.
        final HashMap<String, TableInfo.Column> _columnsJSONFILETABLE = new HashMap<String, TableInfo.Column>(3);
        _columnsJSONFILETABLE.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsJSONFILETABLE.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsJSONFILETABLE.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJSONFILETABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJSONFILETABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJSONFILETABLE = new TableInfo("JSON_FILE_TABLE", _columnsJSONFILETABLE, _foreignKeysJSONFILETABLE, _indicesJSONFILETABLE);
        final TableInfo _existingJSONFILETABLE = TableInfo.read(_db, "JSON_FILE_TABLE");
        if (! _infoJSONFILETABLE.equals(_existingJSONFILETABLE)) {
          throw new IllegalStateException("Migration didn't properly handle JSON_FILE_TABLE(com.zenteto.db.JsonFile).\n"
                  + " Expected:\n" + _infoJSONFILETABLE + "\n"
                  + " Found:\n" + _existingJSONFILETABLE);
        }
        // Twenty-three columns. The six counters and times (totalContact through completedTime) are NOT
        // NULL, so a migration adding them to an existing table needs a DEFAULT to fill existing
        // rows.
        final HashMap<String, TableInfo.Column> _columnsCAMPAIGNTABLE = new HashMap<String, TableInfo.Column>(23);
        _columnsCAMPAIGNTABLE.put("campaignId", new TableInfo.Column("campaignId", "INTEGER", false, 1));
        _columnsCAMPAIGNTABLE.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("filesUri", new TableInfo.Column("filesUri", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("sendMode", new TableInfo.Column("sendMode", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("importId", new TableInfo.Column("importId", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("totalContact", new TableInfo.Column("totalContact", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("sendProgressCount", new TableInfo.Column("sendProgressCount", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("sentSuccessCount", new TableInfo.Column("sentSuccessCount", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("notValidNumberCount", new TableInfo.Column("notValidNumberCount", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("completedTime", new TableInfo.Column("completedTime", "INTEGER", true, 0));
        _columnsCAMPAIGNTABLE.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("dualAppChoice", new TableInfo.Column("dualAppChoice", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("isAntiBanEnabled", new TableInfo.Column("isAntiBanEnabled", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("delayTime", new TableInfo.Column("delayTime", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("sendBySMS", new TableInfo.Column("sendBySMS", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("isCheckBusiness", new TableInfo.Column("isCheckBusiness", "INTEGER", false, 0));
        _columnsCAMPAIGNTABLE.put("selectedContactCsv", new TableInfo.Column("selectedContactCsv", "TEXT", false, 0));
        _columnsCAMPAIGNTABLE.put("selectedContacts", new TableInfo.Column("selectedContacts", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCAMPAIGNTABLE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCAMPAIGNTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCAMPAIGNTABLE = new TableInfo("CAMPAIGN_TABLE", _columnsCAMPAIGNTABLE, _foreignKeysCAMPAIGNTABLE, _indicesCAMPAIGNTABLE);
        final TableInfo _existingCAMPAIGNTABLE = TableInfo.read(_db, "CAMPAIGN_TABLE");
        if (! _infoCAMPAIGNTABLE.equals(_existingCAMPAIGNTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle CAMPAIGN_TABLE(com.zenteto.db.campaign.Campaign).\n"
                  + " Expected:\n" + _infoCAMPAIGNTABLE + "\n"
                  + " Found:\n" + _existingCAMPAIGNTABLE);
        }
        // Six columns and two cascading keys. The key to CAMPAIGN_TABLE names campaignId as the
        // referenced column, and the key to PHONE_CONTACT_TABLE names id.
        final HashMap<String, TableInfo.Column> _columnsCAMPAIGNCONTACTSTABLE = new HashMap<String, TableInfo.Column>(6);
        _columnsCAMPAIGNCONTACTSTABLE.put("campContactId", new TableInfo.Column("campContactId", "INTEGER", false, 1));
        _columnsCAMPAIGNCONTACTSTABLE.put("campToCampContactId", new TableInfo.Column("campToCampContactId", "INTEGER", false, 0));
        _columnsCAMPAIGNCONTACTSTABLE.put("contactIdForCamp", new TableInfo.Column("contactIdForCamp", "INTEGER", false, 0));
        _columnsCAMPAIGNCONTACTSTABLE.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCAMPAIGNCONTACTSTABLE.put("sendTo", new TableInfo.Column("sendTo", "TEXT", false, 0));
        _columnsCAMPAIGNCONTACTSTABLE.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCAMPAIGNCONTACTSTABLE = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCAMPAIGNCONTACTSTABLE.add(new TableInfo.ForeignKey("CAMPAIGN_TABLE", "CASCADE", "NO ACTION", Arrays.asList("campToCampContactId"), Arrays.asList("campaignId")));
        _foreignKeysCAMPAIGNCONTACTSTABLE.add(new TableInfo.ForeignKey("PHONE_CONTACT_TABLE", "CASCADE", "NO ACTION", Arrays.asList("contactIdForCamp"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCAMPAIGNCONTACTSTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCAMPAIGNCONTACTSTABLE = new TableInfo("CAMPAIGN_CONTACTS_TABLE", _columnsCAMPAIGNCONTACTSTABLE, _foreignKeysCAMPAIGNCONTACTSTABLE, _indicesCAMPAIGNCONTACTSTABLE);
        final TableInfo _existingCAMPAIGNCONTACTSTABLE = TableInfo.read(_db, "CAMPAIGN_CONTACTS_TABLE");
        if (! _infoCAMPAIGNCONTACTSTABLE.equals(_existingCAMPAIGNCONTACTSTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle CAMPAIGN_CONTACTS_TABLE(com.zenteto.db.campaign.CampContact).\n"
                  + " Expected:\n" + _infoCAMPAIGNCONTACTSTABLE + "\n"
                  + " Found:\n" + _existingCAMPAIGNCONTACTSTABLE);
        }
        // Eight nullable columns and a single foreign key, from contactIdForDC to
        // PHONE_CONTACT_TABLE.id.
        final HashMap<String, TableInfo.Column> _columnsDIRECTCHATTABLE = new HashMap<String, TableInfo.Column>(8);
        _columnsDIRECTCHATTABLE.put("directChatId", new TableInfo.Column("directChatId", "INTEGER", false, 1));
        _columnsDIRECTCHATTABLE.put("contactIdForDC", new TableInfo.Column("contactIdForDC", "INTEGER", false, 0));
        _columnsDIRECTCHATTABLE.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
        _columnsDIRECTCHATTABLE.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsDIRECTCHATTABLE.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        _columnsDIRECTCHATTABLE.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsDIRECTCHATTABLE.put("signature", new TableInfo.Column("signature", "TEXT", false, 0));
        _columnsDIRECTCHATTABLE.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDIRECTCHATTABLE = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDIRECTCHATTABLE.add(new TableInfo.ForeignKey("PHONE_CONTACT_TABLE", "CASCADE", "NO ACTION", Arrays.asList("contactIdForDC"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDIRECTCHATTABLE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDIRECTCHATTABLE = new TableInfo("DIRECT_CHAT_TABLE", _columnsDIRECTCHATTABLE, _foreignKeysDIRECTCHATTABLE, _indicesDIRECTCHATTABLE);
        final TableInfo _existingDIRECTCHATTABLE = TableInfo.read(_db, "DIRECT_CHAT_TABLE");
        if (! _infoDIRECTCHATTABLE.equals(_existingDIRECTCHATTABLE)) {
          throw new IllegalStateException("Migration didn't properly handle DIRECT_CHAT_TABLE(com.zenteto.db.DirectChat).\n"
                  + " Expected:\n" + _infoDIRECTCHATTABLE + "\n"
                  + " Found:\n" + _existingDIRECTCHATTABLE);
        }
        // The expected schema is written out here while the CREATE statement is a constant
        // elsewhere, so the two must be kept in step by hand. All eight columns are nullable, with
        // id at key position 1. Here key is TEXT, unlike the NOT NULL INTEGER key of
        // PHONE_CONTACT_TABLE.
        final HashMap<String, TableInfo.Column> _columnsBUSINESS = new HashMap<String, TableInfo.Column>(8);
        _columnsBUSINESS.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBUSINESS.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsBUSINESS.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBUSINESS.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        _columnsBUSINESS.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsBUSINESS.put("anotherDetails", new TableInfo.Column("anotherDetails", "TEXT", false, 0));
        _columnsBUSINESS.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
        _columnsBUSINESS.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        // The foreign key and index sets are built inline and empty, so the table must carry
        // neither.
        final TableInfo _infoBUSINESS = new TableInfo("BUSINESS_PHONE_CONTACT_TABLE", _columnsBUSINESS, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBUSINESS = TableInfo.read(_db, "BUSINESS_PHONE_CONTACT_TABLE");
        if (! _infoBUSINESS.equals(_existingBUSINESS)) {
          throw new IllegalStateException("Migration didn't properly handle BUSINESS_PHONE_CONTACT_TABLE(app.dao.BusinessNumber).\n"
                  + " Expected:\n" + _infoBUSINESS + "\n"
                  + " Found:\n" + _existingBUSINESS);
        }
      }
    }, "5c1d0e1f6b2a4e7f9a3b8c2d4e6f8a11", "f558b111bcf8a3af9cd26f650a08da11");
    // The file name comes from the Room configuration. A null name there makes the SQLite helper
    // open an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    // The factory in the configuration picks the concrete SQLite implementation. The
    // RoomOpenHelper passed as callback routes that helper's create, upgrade and open events to
    // the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }

  /**
   * Lists the same thirteen table names as createAllTables. A table left out here would not
   * trigger observers when it changes, and a name that does not exist in the file would break
   * tracker setup at open.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "PHONE_CONTACT_TABLE", "GROUP_TABLE", "NEW_CONTACT_IN_GROUP_TABLE", "AUTOMATIC_SENT_HISTORY", "Imported_files_table", "Imported_contacts_table", "SELECTED_CONTACTS", "CONTACT_IN_GROUP_TABLE", "JSON_FILE_TABLE", "CAMPAIGN_TABLE", "CAMPAIGN_CONTACTS_TABLE", "DIRECT_CHAT_TABLE", "BUSINESS_PHONE_CONTACT_TABLE");
  }

  /**
   * Double-checked lazy creation. The unlocked read returns a cached DAO cheaply. On a first call
   * the method locks this database and checks again, so two threads racing here still build only
   * one instance. Every accessor below follows the same pattern with its own field.
   */
  @Override
  public AutomaticSendCountDao automaticSendDao() {
    if (automaticSendDao != null) {
      return automaticSendDao;
    } else {
      // All accessors lock the same monitor, this database object. First-time creation of
      // different DAOs is therefore serialized, although each builds its own object.
      synchronized(this) {
        if(automaticSendDao == null) {
          automaticSendDao = new AutomaticSendRecordDaoImpl(this);
        }
        // Returning while still inside the lock guarantees the caller gets the value just checked
        // or written, never null.
        return automaticSendDao;
      }
    }
  }

  /**
   * Shares the lock on this with the other accessors. The DAO receives the database object itself
   * and is built at most once per database.
   */
  @Override
  public ImportedContactDao importedContactDao() {
    if (importedContactDao != null) {
      return importedContactDao;
    } else {
      synchronized(this) {
        if(importedContactDao == null) {
          importedContactDao = new ImportedContactDaoImpl(this);
        }
        return importedContactDao;
      }
    }
  }

  /**
   * Returns the same SelectedContactDaoImpl on every call for the life of this database object.
   */
  @Override
  public SelectedContactDao selectedContactDao() {
    if (selectedContactDao != null) {
      return selectedContactDao;
    } else {
      synchronized(this) {
        if(selectedContactDao == null) {
          selectedContactDao = new SelectedContactDaoImpl(this);
        }
        return selectedContactDao;
      }
    }
  }

  /**
   * Also reached from keyValueDao(), so asking for the key-value DAO can create this one as a side
   * effect.
   */
  @Override
  public JsonFileDao jsonFileDao() {
    if (jsonFileDao != null) {
      return jsonFileDao;
    } else {
      synchronized(this) {
        if(jsonFileDao == null) {
          jsonFileDao = new JsonFileDaoImpl(this);
        }
        return jsonFileDao;
      }
    }
  }

  /**
   * Its table is the parent of Imported_contacts_table. Deleting file rows also removes their
   * imported-contact links while foreign keys are on.
   */
  @Override
  public ImportedFileDao importedFileDao() {
    if (importedFileDao != null) {
      return importedFileDao;
    } else {
      synchronized(this) {
        if(importedFileDao == null) {
          importedFileDao = new ImportedFileDaoImpl(this);
        }
        return importedFileDao;
      }
    }
  }

  /**
   * Built from the campaign package's CampContactDao_Impl, like campaignDao below. Its table's
   * rows vanish when their campaign or contact is deleted.
   */
  @Override
  public CampContactDao campContactDao() {
    if (campContactDao != null) {
      return campContactDao;
    } else {
      synchronized(this) {
        if(campContactDao == null) {
          campContactDao = new CampContactDao_Impl(this);
        }
        return campContactDao;
      }
    }
  }

  /**
   * Its table is the parent of CAMPAIGN_CONTACTS_TABLE. Deleting a campaign therefore also removes
   * its contact rows.
   */
  @Override
  public CampaignDao campaignDao() {
    if (campaignDao != null) {
      return campaignDao;
    } else {
      synchronized(this) {
        if(campaignDao == null) {
          campaignDao = new CampaignDao_Impl(this);
        }
        return campaignDao;
      }
    }
  }

  /**
   * Its table is referenced with cascades by four others. Deleting contacts can remove rows in the
   * group-link, import-link, campaign-contact and direct-chat tables.
   */
  @Override
  public ContactDao phoneContactDao() {
    if (phoneContactDao != null) {
      return phoneContactDao;
    } else {
      synchronized(this) {
        if(phoneContactDao == null) {
          phoneContactDao = new ContactDaoImpl(this);
        }
        return phoneContactDao;
      }
    }
  }

  /**
   * Serves the group link table whose rows cascade from both GROUP_TABLE and PHONE_CONTACT_TABLE.
   */
  @Override
  public NewContactGroupDao newContactGroupDao() {
    if (newContactGroupDao != null) {
      return newContactGroupDao;
    } else {
      synchronized(this) {
        if(newContactGroupDao == null) {
          newContactGroupDao = new NewContactGroupDaoImpl(this);
        }
        return newContactGroupDao;
      }
    }
  }

  /**
   * Its table's rows disappear when their referenced contact is deleted, but rows with a null
   * contactIdForDC stay.
   */
  @Override
  public DirectChatDao directChatDao() {
    if (directChatDao != null) {
      return directChatDao;
    } else {
      synchronized(this) {
        if(directChatDao == null) {
          directChatDao = new DirectChatDaoImpl(this);
        }
        return directChatDao;
      }
    }
  }

  /**
   * Same lazy pattern. Its table is the parent of NEW_CONTACT_IN_GROUP_TABLE, not of
   * CONTACT_IN_GROUP_TABLE.
   */
  @Override
  public GroupDao groupDao() {
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }

  /**
   * The field and method are named contactGroupDao, yet they return a ContactInGroupDao backed by
   * ContactGroupDaoImpl.
   */
  @Override
  public ContactInGroupDao contactGroupDao() {
    if (contactGroupDao != null) {
      return contactGroupDao;
    } else {
      synchronized(this) {
        if(contactGroupDao == null) {
          contactGroupDao = new ContactGroupDaoImpl(this);
        }
        return contactGroupDao;
      }
    }
  }

  /**
   * The interface type is ContactQueryDao, while the object is a BusinessPhoneContactDaoImpl built
   * from this database.
   */
  @Override
  public ContactQueryDao businessNumberDao() {
    if (businessNumberDao != null) {
      return businessNumberDao;
    } else {
      synchronized(this) {
        if(businessNumberDao == null) {
          businessNumberDao = new BusinessPhoneContactDaoImpl(this);
        }
        return businessNumberDao;
      }
    }
  }

  /**
   * Unlike the others, this one is built from a DAO rather than from the database. It calls
   * jsonFileDao() while already holding the lock on this. Java monitors are reentrant, so that
   * nested synchronized(this) does not deadlock, and both accessors end up sharing one JSON DAO.
   */
  @Override
  public KeyValueDao keyValueDao() {
    if (keyValueDao != null) {
      return keyValueDao;
    } else {
      synchronized(this) {
        if(keyValueDao == null) {
          keyValueDao = new KeyValueDaoImpl(jsonFileDao());
        }
        return keyValueDao;
      }
    }
  }

  /**
   * Empties every table in one transaction. Foreign keys are switched off meanwhile, so the order
   * of the deletes does not matter; they are switched back on before the file is vacuumed.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries, since the deletes,
    // checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      // Uses Room's transaction rather than the raw connection's, so the invalidation tracker
      // learns of the deletes when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PHONE_CONTACT_TABLE`");
      _db.execSQL("DELETE FROM `GROUP_TABLE`");
      _db.execSQL("DELETE FROM `NEW_CONTACT_IN_GROUP_TABLE`");
      _db.execSQL("DELETE FROM `AUTOMATIC_SENT_HISTORY`");
      _db.execSQL("DELETE FROM `Imported_files_table`");
      _db.execSQL("DELETE FROM `Imported_contacts_table`");
      _db.execSQL("DELETE FROM `SELECTED_CONTACTS`");
      _db.execSQL("DELETE FROM `CONTACT_IN_GROUP_TABLE`");
      _db.execSQL("DELETE FROM `JSON_FILE_TABLE`");
      _db.execSQL("DELETE FROM `CAMPAIGN_TABLE`");
      _db.execSQL("DELETE FROM `CAMPAIGN_CONTACTS_TABLE`");
      _db.execSQL("DELETE FROM `DIRECT_CHAT_TABLE`");
      _db.execSQL("DELETE FROM `BUSINESS_PHONE_CONTACT_TABLE`");
      // Reached only if all thirteen deletes succeed. If any throws, this is skipped and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
      // compaction. The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still has an outer transaction open,
      // compaction is skipped, and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
