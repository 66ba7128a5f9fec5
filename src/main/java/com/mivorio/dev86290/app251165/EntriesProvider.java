/*
 * Serves the feed entries from one SQLite table, created on the first open of entries.db at
 * version 1. Queries pass straight to the table and register the caller's URI for change
 * notifications. Inserts skip rows whose (feed, guid) pair already exists and then notify that
 * URI, so cursors watching it can requery. Delete and update change nothing and report 0 rows.
 */
package com.mivorio.dev86290.app251165;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The feeds' entries, one table. An entry already stored for its feed (same guid) is kept as it
 * is, so its _id stays.
 */
public final class EntriesProvider extends ContentProvider {
    static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev86290.app251165.entries/entries");
    private static final String TABLE = "entries";
    /**
     * UNIQUE (feed, guid) is what turns an insert of an already stored entry into a no-op.
     */
    private static final String SCHEMA = "CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "feed INTEGER, guid TEXT, title TEXT, link TEXT, text TEXT, pub_date TEXT, thumb TEXT, "
            + "media_link TEXT, UNIQUE (feed, guid))";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "entries.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SCHEMA);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI selects nothing; the rows and their order come only from selection,
        // selectionArgs and sortOrder.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // With CONFLICT_IGNORE a duplicate returns -1 instead of throwing, so the URI built below
        // then ends in -1, not in the stored row's id.
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        // Sent even when the row was ignored.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
