package com.zenteto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenteto.model.QuickReply;

import java.util.ArrayList;

/**
 * The quick-reply store: one table of saved replies in its own file. QuickReplyRepository and the
 * quick-reply screens both read and write through it; the screens make a handler where they need
 * one, so each call closes the file again.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "quick_reply.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "QUICK_REPLY_TABLE";

    public DatabaseHandler(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT,"
                + " category TEXT, phoneNumber TEXT, contactName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues valuesOf(QuickReply reply) {
        ContentValues values = new ContentValues();
        values.put("message", reply.getMessage());
        values.put("category", reply.getCategory());
        values.put("phoneNumber", reply.getPhoneNumber());
        values.put("contactName", reply.getContactName());
        return values;
    }

    /** Stores a new reply and gives it the id the table assigned. */
    public void addQuickReply(QuickReply reply) {
        try {
            long id = getWritableDatabase().insert(TABLE, null, valuesOf(reply));
            reply.setId((int) id);
        } finally {
            close();
        }
    }

    /** Rewrites the stored reply with the same id; a reply without an id is added instead. */
    public void updateQuickReply(QuickReply reply) {
        if (reply.getId() == null) {
            addQuickReply(reply);
            return;
        }
        try {
            getWritableDatabase().update(TABLE, valuesOf(reply), "id = ?", new String[]{String.valueOf(reply.getId())});
        } finally {
            close();
        }
    }

    /** Every stored reply, oldest first. */
    public ArrayList<QuickReply> getAllQuickReplies() {
        ArrayList<QuickReply> replies = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                replies.add(new QuickReply(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category")),
                        cursor.getString(cursor.getColumnIndexOrThrow("phoneNumber")),
                        cursor.getString(cursor.getColumnIndexOrThrow("contactName"))));
            }
        } finally {
            close();
        }
        return replies;
    }

    public int getQuickReplyCount() {
        try {
            return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
        } finally {
            close();
        }
    }
}
