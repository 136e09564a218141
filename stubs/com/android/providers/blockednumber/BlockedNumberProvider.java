// Stands in for the device's blocked-number store (the provider behind BlockedNumberContract), backed by SQLite.
package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

public final class BlockedNumberProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "blockednumbers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT, original_number TEXT NOT NULL UNIQUE, e164_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        if (!"blocked".equals(uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (uri.getPathSegments().size() == 1) {
            return selection;
        }
        String id = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query("blocked", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI here; the platform provider returns a blocked-number MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        String number = values.getAsString("original_number");
        if (number == null || number.isEmpty()) {
            throw new IllegalArgumentException("Missing original_number");
        }
        ContentValues row = new ContentValues(values);
        if (row.getAsString("e164_number") == null) {
            // Formats for a fixed US region here; the platform provider uses the device's current
            // country.
            row.put("e164_number", PhoneNumberUtils.formatNumberToE164(number, "US"));
        }
        long id = helper.getWritableDatabase().insertWithOnConflict("blocked", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(Uri.parse("content://com.android.blockednumber/blocked"), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("blocked", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Blocked numbers can't be updated");
    }

    /** The methods that BlockedNumberContract calls: is_blocked, unblock and can_current_user_block_numbers. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Callers are not checked here; the platform provider enforces permissions for is_blocked
        // and unblock.
        Bundle result = new Bundle();
        String[] args = {arg == null ? "" : arg, arg == null ? "" : arg};
        switch (method) {
            case "is_blocked":
                // Matches the argument as given against both columns; the platform provider also
                // formats it to E.164 before comparing.
                try (Cursor cursor = helper.getReadableDatabase().query("blocked", new String[]{"_id"}, "original_number = ? OR e164_number = ?", args, null, null, null)) {
                    result.putBoolean("blocked", cursor.getCount() > 0);
                }
                break;
            case "unblock":
                result.putInt("num_deleted", delete(Uri.parse("content://com.android.blockednumber/blocked"), "original_number = ? OR e164_number = ?", args));
                break;
            case "can_current_user_block_numbers":
                // The only user of this device is its primary user, who may block numbers.
                result.putBoolean("can_block", true);
                break;
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
        return result;
    }
}
