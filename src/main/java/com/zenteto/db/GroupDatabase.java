package com.zenteto.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.AutomaticSendCountDao;
import app.dao.ContactDao;
import app.dao.ContactInGroupDao;
import app.dao.ContactQueryDao;
import app.dao.DirectChatDao;
import app.dao.NewContactGroupDao;
import app.dao.JsonFileDao;
import app.dao.SelectedContactDao;

import com.zenteto.db.campaign.CampContactDao;
import com.zenteto.db.campaign.CampaignDao;

/**
 * The app's one database (file wt_chat_database.db): phone contacts, groups and their members,
 * imported files, selections, direct chats, the key/value store, campaigns and the automatic-send
 * history. GroupDatabase_Impl builds the tables and the DAOs.
 */
public abstract class GroupDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "wt_chat_database.db";

    static final String CREATE_BUSINESS_PHONE_CONTACT_TABLE = "CREATE TABLE IF NOT EXISTS `BUSINESS_PHONE_CONTACT_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `email` TEXT, `name` TEXT, `website` TEXT, `number` TEXT, `anotherDetails` TEXT, `isSelected` INTEGER, `key` TEXT)";

    /** Version 6 adds the contact state, three campaign columns and the business numbers table. */
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `PHONE_CONTACT_TABLE` ADD COLUMN `state` TEXT");
            db.execSQL("ALTER TABLE `CAMPAIGN_TABLE` ADD COLUMN `isCheckBusiness` INTEGER");
            db.execSQL("ALTER TABLE `CAMPAIGN_TABLE` ADD COLUMN `selectedContactCsv` TEXT");
            db.execSQL("ALTER TABLE `CAMPAIGN_TABLE` ADD COLUMN `selectedContacts` TEXT");
            db.execSQL(CREATE_BUSINESS_PHONE_CONTACT_TABLE);
        }
    };

    private static volatile GroupDatabase instance;

    public static GroupDatabase getInstance(Context context) {
        GroupDatabase db = instance;
        if (db == null) {
            synchronized (GroupDatabase.class) {
                db = instance;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), GroupDatabase.class, DATABASE_NAME)
                            .addMigrations(MIGRATION_5_6)
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }

    public static GroupDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    public static GroupDatabase getGroupDatabase(Context context) {
        return getInstance(context);
    }

    public abstract ContactDao phoneContactDao();

    public abstract GroupDao groupDao();

    /** Group members (NEW_CONTACT_IN_GROUP_TABLE). */
    public abstract NewContactGroupDao newContactGroupDao();

    public abstract AutomaticSendCountDao automaticSendDao();

    public abstract ImportedFileDao importedFileDao();

    public abstract ImportedContactDao importedContactDao();

    public abstract SelectedContactDao selectedContactDao();

    /** The older membership table (CONTACT_IN_GROUP_TABLE). */
    public abstract ContactInGroupDao contactGroupDao();

    public abstract JsonFileDao jsonFileDao();

    /** The key/value store (JSON_FILE_TABLE) with answers delivered as Singles. */
    public abstract KeyValueDao keyValueDao();

    public abstract CampaignDao campaignDao();

    public abstract CampContactDao campContactDao();

    public abstract DirectChatDao directChatDao();

    public abstract ContactQueryDao businessNumberDao();

    // The names the screens use for the same DAOs.

    public ContactDao contactDao() {
        return phoneContactDao();
    }

    public ContactDao getContactDao() {
        return phoneContactDao();
    }

    public ContactDao contactsDataDao() {
        return phoneContactDao();
    }

    public SelectedContactDao contactSelectionDao() {
        return selectedContactDao();
    }

    public NewContactGroupDao groupContactDao() {
        return newContactGroupDao();
    }

    public ContactInGroupDao legacyGroupDao() {
        return contactGroupDao();
    }

    public AutomaticSendCountDao automaticSendRecordDao() {
        return automaticSendDao();
    }

    public AutomaticSendCountDao bulkMessageDao() {
        return automaticSendDao();
    }

    public AutomaticSendCountDao sentMessageDao() {
        return automaticSendDao();
    }

    public KeyValueDao keyDao() {
        return keyValueDao();
    }

    public KeyValueDao countDao() {
        return keyValueDao();
    }

    public KeyValueDao jsonDataDao() {
        return keyValueDao();
    }

    public KeyValueDao jsonCacheDao() {
        return keyValueDao();
    }
}
