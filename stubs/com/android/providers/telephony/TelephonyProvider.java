// Stands in for the device's SMS/MMS store (the telephony content provider: sms, mms and mms-sms), backed by SQLite.
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class TelephonyProvider extends ContentProvider {
    private static final int SMS = 1, SMS_ID = 2, SMS_BOX = 3, MMS = 4, MMS_ID = 5, MMS_BOX = 6, MMS_PARTS = 7, MMS_PART_ID = 8,
            MMS_MSG_PARTS = 9, MMS_ADDR = 10, CONVERSATIONS = 11, CONVERSATION_ID = 12, THREAD_ID = 13, CANONICAL = 14, CANONICAL_ID = 15;
    private static final String[] SMS_BOXES = {"", "inbox", "sent", "draft", "outbox", "failed", "queued"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("sms", null, SMS);
        MATCHER.addURI("sms", "#", SMS_ID);
        MATCHER.addURI("sms", "*", SMS_BOX);
        MATCHER.addURI("mms", null, MMS);
        MATCHER.addURI("mms", "#", MMS_ID);
        MATCHER.addURI("mms", "part", MMS_PARTS);
        MATCHER.addURI("mms", "part/#", MMS_PART_ID);
        MATCHER.addURI("mms", "#/part", MMS_MSG_PARTS);
        MATCHER.addURI("mms", "#/addr", MMS_ADDR);
        MATCHER.addURI("mms", "*", MMS_BOX);
        MATCHER.addURI("mms-sms", "conversations", CONVERSATIONS);
        MATCHER.addURI("mms-sms", "conversations/#", CONVERSATION_ID);
        MATCHER.addURI("mms-sms", "threadID", THREAD_ID);
        MATCHER.addURI("mms-sms", "canonical-addresses", CANONICAL);
        MATCHER.addURI("mms-sms", "canonical-address/#", CANONICAL_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "mmssms.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER,"
                        + " date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                        + " subject TEXT, body TEXT, service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                        + " msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, sub TEXT, sub_cs INTEGER, ct_t TEXT, m_type INTEGER,"
                        + " m_id TEXT, st INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, text_only INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT, name TEXT,"
                        + " chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0,"
                        + " recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0, read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0,"
                        + " type INTEGER DEFAULT 0, error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table and the row condition that a URI names. */
    private static String[] target(int match, Uri uri) {
        switch (match) {
            case SMS:
                return new String[]{"sms", null};
            case SMS_ID:
                return new String[]{"sms", "_id = " + ContentUris.parseId(uri)};
            case SMS_BOX:
                int box = boxOf(uri);
                return new String[]{"sms", box == 0 ? "0" : "type = " + box};
            case MMS:
                return new String[]{"pdu", null};
            case MMS_ID:
                return new String[]{"pdu", "_id = " + ContentUris.parseId(uri)};
            case MMS_BOX:
                int msgBox = boxOf(uri);
                return new String[]{"pdu", msgBox == 0 ? "0" : "msg_box = " + msgBox};
            case MMS_PARTS:
                return new String[]{"part", null};
            case MMS_PART_ID:
                return new String[]{"part", "_id = " + ContentUris.parseId(uri)};
            case MMS_MSG_PARTS:
                return new String[]{"part", "mid = " + Long.parseLong(uri.getPathSegments().get(0))};
            case MMS_ADDR:
                return new String[]{"addr", "msg_id = " + Long.parseLong(uri.getPathSegments().get(0))};
            case CONVERSATIONS:
                return new String[]{"threads", null};
            case CONVERSATION_ID:
                return new String[]{"threads", "_id = " + ContentUris.parseId(uri)};
            case CANONICAL:
                return new String[]{"canonical_addresses", null};
            case CANONICAL_ID:
                return new String[]{"canonical_addresses", "_id = " + ContentUris.parseId(uri)};
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static int boxOf(Uri uri) {
        String name = uri.getLastPathSegment();
        for (int i = 1; i < SMS_BOXES.length; i++) {
            if (SMS_BOXES[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String and(String condition, String selection) {
        if (condition == null) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? condition : "(" + condition + ") AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        if (match == THREAD_ID) {
            long threadId = getOrCreateThreadId(db, uri.getQueryParameters("recipient"));
            return db.rawQuery("SELECT _id FROM threads WHERE _id = ?", new String[]{String.valueOf(threadId)});
        }
        String[] target = target(match, uri);
        Cursor cursor = db.query(target[0], projection, and(target[1], selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, unlike the device's SMS and MMS providers, which return a MIME type
        // for each URI they serve.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        String[] target = target(match, uri);
        String table = target[0];
        if (match == SMS_BOX && !row.containsKey("type")) {
            row.put("type", boxOf(uri));
        }
        if (match == MMS_BOX && !row.containsKey("msg_box")) {
            row.put("msg_box", boxOf(uri));
        }
        if (match == MMS_MSG_PARTS) {
            row.put("mid", Long.parseLong(uri.getPathSegments().get(0)));
        }
        if (match == MMS_ADDR) {
            row.put("msg_id", Long.parseLong(uri.getPathSegments().get(0)));
        }
        if (table.equals("sms")) {
            if (!row.containsKey("date")) {
                row.put("date", System.currentTimeMillis());
            }
            // Like the device's store, a message without a thread joins the thread of its address.
            Long threadId = row.getAsLong("thread_id");
            if (threadId == null || threadId <= 0) {
                List<String> recipients = new ArrayList<>();
                recipients.add(row.getAsString("address") == null ? "" : row.getAsString("address"));
                row.put("thread_id", getOrCreateThreadId(db, recipients));
            }
        }
        if (table.equals("pdu") && !row.containsKey("date")) {
            row.put("date", System.currentTimeMillis() / 1000);
        }
        long id = db.insert(table, null, row);
        if (id < 0) {
            return null;
        }
        if (table.equals("sms") || table.equals("pdu")) {
            updateThread(db, row.getAsLong("thread_id"));
        }
        notifyChange(uri);
        String base = table.equals("sms") ? "content://sms" : table.equals("pdu") ? "content://mms" : table.equals("part") ? "content://mms/part" : uri.toString();
        return ContentUris.withAppendedId(Uri.parse(base), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        String[] target = target(match, uri);
        String where = and(target[1], selection);
        int count;
        if (target[0].equals("threads")) {
            // Deleting a conversation deletes the messages of its threads.
            TreeSet<Long> threads = idsOf(db, "threads", "_id", where, selectionArgs);
            count = 0;
            for (long threadId : threads) {
                String[] args = {String.valueOf(threadId)};
                count += db.delete("sms", "thread_id = ?", args);
                // Only the part rows go; files that openFile made for them stay on disk, unlike
                // the device's store, which deletes a part's file along with its row.
                db.delete("part", "mid IN (SELECT _id FROM pdu WHERE thread_id = ?)", args);
                db.delete("addr", "msg_id IN (SELECT _id FROM pdu WHERE thread_id = ?)", args);
                count += db.delete("pdu", "thread_id = ?", args);
                db.delete("threads", "_id = ?", args);
            }
        } else if (target[0].equals("sms") || target[0].equals("pdu")) {
            TreeSet<Long> threads = idsOf(db, target[0], "thread_id", where, selectionArgs);
            if (target[0].equals("pdu")) {
                TreeSet<Long> messages = idsOf(db, "pdu", "_id", where, selectionArgs);
                for (long messageId : messages) {
                    // As with whole conversations, the part rows are deleted but their files under
                    // the parts folder remain, which the device's store would remove.
                    db.delete("part", "mid = ?", new String[]{String.valueOf(messageId)});
                    db.delete("addr", "msg_id = ?", new String[]{String.valueOf(messageId)});
                }
            }
            count = db.delete(target[0], where, selectionArgs);
            for (long threadId : threads) {
                updateThread(db, threadId);
            }
        } else {
            count = db.delete(target[0], where, selectionArgs);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int match = MATCHER.match(uri);
        String[] target = target(match, uri);
        String where = and(target[1], selection);
        int count;
        if (target[0].equals("sms") || target[0].equals("pdu")) {
            TreeSet<Long> threads = idsOf(db, target[0], "thread_id", where, selectionArgs);
            count = db.update(target[0], values, where, selectionArgs);
            threads.addAll(idsOf(db, target[0], "thread_id", where, selectionArgs));
            for (long threadId : threads) {
                updateThread(db, threadId);
            }
        } else {
            count = db.update(target[0], values, where, selectionArgs);
        }
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /** An MMS part's data, kept like the device's store in a file of its own, made on the first write. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != MMS_PART_ID) {
            throw new FileNotFoundException(uri.toString());
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] args = {String.valueOf(ContentUris.parseId(uri))};
        String path;
        try (Cursor cursor = db.query("part", new String[]{"_data"}, "_id = ?", args, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            path = cursor.getString(0);
        }
        if (path == null) {
            File parts = new File(getContext().getFilesDir(), "parts");
            parts.mkdirs();
            path = new File(parts, "PART_" + args[0]).getPath();
            ContentValues values = new ContentValues();
            values.put("_data", path);
            db.update("part", values, "_id = ?", args);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        context.getContentResolver().notifyChange(uri, null);
        context.getContentResolver().notifyChange(Uri.parse("content://mms-sms/"), null);
    }

    private static TreeSet<Long> idsOf(SQLiteDatabase db, String table, String column, String where, String[] args) {
        TreeSet<Long> ids = new TreeSet<>();
        try (Cursor cursor = db.query(table, new String[]{column}, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    /** The thread of exactly these recipients, made with their canonical addresses when new. */
    private static long getOrCreateThreadId(SQLiteDatabase db, List<String> recipients) {
        TreeSet<Long> addressIds = new TreeSet<>();
        for (String address : recipients) {
            long id;
            // Addresses match here only as identical strings, so two spellings of one phone number
            // get separate canonical ids and separate threads; the device's store compares phone
            // numbers loosely.
            try (Cursor cursor = db.query("canonical_addresses", new String[]{"_id"}, "address = ?", new String[]{address}, null, null, null)) {
                id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
            }
            if (id == -1) {
                ContentValues values = new ContentValues();
                values.put("address", address);
                id = db.insert("canonical_addresses", null, values);
            }
            addressIds.add(id);
        }
        StringBuilder recipientIds = new StringBuilder();
        for (long id : addressIds) {
            recipientIds.append(recipientIds.length() == 0 ? "" : " ").append(id);
        }
        try (Cursor cursor = db.query("threads", new String[]{"_id"}, "recipient_ids = ?", new String[]{recipientIds.toString()}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipientIds.toString());
        values.put("date", System.currentTimeMillis());
        values.put("type", addressIds.size() > 1 ? 1 : 0);
        return db.insert("threads", null, values);
    }

    /** Recounts a thread from its messages: count, latest date and snippet, read state. A thread left empty goes. */
    private static void updateThread(SQLiteDatabase db, Long threadId) {
        if (threadId == null) {
            return;
        }
        String[] args = {String.valueOf(threadId)};
        long count = DatabaseUtils.longForQuery(db, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id = ?1) + (SELECT COUNT(*) FROM pdu WHERE thread_id = ?1)", args);
        if (count == 0) {
            db.delete("threads", "_id = ?", args);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("message_count", count);
        values.put("read", DatabaseUtils.longForQuery(db, "SELECT (SELECT COUNT(*) FROM sms WHERE thread_id = ?1 AND read = 0) + (SELECT COUNT(*) FROM pdu WHERE thread_id = ?1 AND read = 0)", args) == 0 ? 1 : 0);
        try (Cursor cursor = db.rawQuery("SELECT date, body FROM (SELECT date, body FROM sms WHERE thread_id = ?1 UNION ALL SELECT date * 1000, sub FROM pdu WHERE thread_id = ?1) ORDER BY date DESC LIMIT 1", args)) {
            if (cursor.moveToFirst()) {
                values.put("date", cursor.getLong(0));
                values.put("snippet", cursor.getString(1));
            }
        }
        db.update("threads", values, "_id = ?", args);
    }
}
