// Stands in for the device's contacts provider (ContactsContract: raw contacts, data, phones, groups, phone lookup), backed by SQLite.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

public final class ContactsProvider extends ContentProvider {
    private static final int RAW_CONTACTS = 1, DATA = 2, PHONES = 3, GROUPS = 4, CONTACTS = 5, PHONE_LOOKUP = 6;
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.android.contacts", "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI("com.android.contacts", "data", DATA);
        MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
        MATCHER.addURI("com.android.contacts", "groups", GROUPS);
        MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
        MATCHER.addURI("com.android.contacts", "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts2.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_name TEXT,"
                        + " account_type TEXT, starred INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                        + " is_primary INTEGER DEFAULT 0, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT,"
                        + " data8 TEXT, data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 TEXT)");
                db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, account_name TEXT, account_type TEXT,"
                        + " system_id TEXT, group_visible INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0)");
                // A contact's display name is the first name row of its raw contacts.
                db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id, raw_contacts.account_name AS account_name,"
                        + " raw_contacts.account_type AS account_type, raw_contacts.starred AS starred, NULL AS photo_uri, NULL AS photo_thumb_uri,"
                        + " (SELECT n.data1 FROM data n JOIN raw_contacts r ON n.raw_contact_id = r._id WHERE r.contact_id = raw_contacts.contact_id"
                        + " AND n.mimetype = 'vnd.android.cursor.item/name' ORDER BY n._id LIMIT 1) AS display_name"
                        + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id WHERE raw_contacts.deleted = 0");
                // Photo columns are always null in both views, while the platform provider fills
                // them for contacts with a photo. With no name row, display_name is null, where
                // the platform provider falls back to other data such as a phone number.
                db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, MAX(display_name) AS display_name, NULL AS photo_uri,"
                        + " NULL AS photo_thumb_uri, MAX(starred) AS starred, MAX(mimetype = '" + PHONE + "') AS has_phone_number"
                        + " FROM view_data GROUP BY contact_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(int match, Uri uri) {
        switch (match) {
            case RAW_CONTACTS:
                return "raw_contacts";
            case DATA:
                return "data";
            case GROUPS:
                return "groups";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        int match = MATCHER.match(uri);
        Cursor cursor;
        if (match == PHONE_LOOKUP) {
            // A phone lookup matches numbers the way the device compares them, not by text.
            String number = uri.getLastPathSegment();
            android.database.MatrixCursor rows = null;
            try (Cursor phones = db.query("view_data", null, "mimetype = ?", new String[]{PHONE}, null, null, "_id")) {
                String[] columns = projection != null ? projection : new String[]{"_id", "display_name", "number", "normalized_number", "type", "label", "photo_uri", "photo_thumb_uri"};
                rows = new android.database.MatrixCursor(columns);
                while (phones.moveToNext()) {
                    String phone = phones.getString(phones.getColumnIndexOrThrow("data1"));
                    if (PhoneNumberUtils.compare(phone, number)) {
                        Object[] row = new Object[columns.length];
                        for (int i = 0; i < columns.length; i++) {
                            String column = columns[i].equals("_id") ? "contact_id" : columns[i].equals("number") ? "data1"
                                    : columns[i].equals("normalized_number") ? "data4" : columns[i].equals("type") ? "data2" : columns[i].equals("label") ? "data3" : columns[i];
                            int index = phones.getColumnIndex(column);
                            row[i] = index < 0 ? null : phones.getString(index);
                        }
                        rows.addRow(row);
                    }
                }
            }
            cursor = rows;
        } else if (match == DATA || match == PHONES) {
            String where = match == PHONES ? "mimetype = '" + PHONE + "'" : null;
            if (selection != null && !selection.isEmpty()) {
                where = where == null ? selection : where + " AND (" + selection + ")";
            }
            cursor = db.query("view_data", projection, where, selectionArgs, null, null, sortOrder);
        } else if (match == CONTACTS) {
            cursor = db.query("view_contacts", projection, selection, selectionArgs, null, null, sortOrder);
        } else {
            cursor = db.query(table(match, uri), projection, selection, selectionArgs, null, null, sortOrder);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI here; the platform provider returns a MIME type for each kind of URI
        // it serves.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        ContentValues row = new ContentValues(values);
        if (match == DATA && PHONE.equals(row.getAsString("mimetype")) && row.getAsString("data4") == null) {
            // data4 gets the digits-only form here; the platform provider stores the E.164 form in
            // this column.
            row.put("data4", PhoneNumberUtils.normalizeNumber(row.getAsString("data1")));
        }
        long id = db.insert(table(match, uri), null, row);
        // Each new raw contact always gets a contact of its own here; the platform provider's
        // aggregator may join it with a matching existing contact.
        if (match == RAW_CONTACTS && row.getAsLong("contact_id") == null) {
            // A new raw contact is a contact of its own until it is joined with another.
            ContentValues contact = new ContentValues();
            contact.put("contact_id", id);
            db.update("raw_contacts", contact, "_id = ?", new String[]{String.valueOf(id)});
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Rows are removed outright here, also for raw contacts, which the platform provider only
        // marks deleted unless a sync adapter calls.
        int count = helper.getWritableDatabase().delete(table(MATCHER.match(uri), uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(MATCHER.match(uri), uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
