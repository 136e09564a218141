/*
 * Converts the device's SMS store to a JSON array and back. export reads every SMS from the
 * provider, oldest first, as one object each and writes the array as UTF-8. importFrom parses an
 * array of that shape and inserts each message the store does not already hold, matching on
 * address, body, date and type. Both methods use the same JSON keys, so a key renamed in one must
 * be renamed in the other.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.Telephony;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The messages of every conversation as a JSON array, one object a text message, written to an
 * exported file and read back from it.
 */
public final class MessagesBackup {
    /**
     * export's cursor reads these columns by position: entry 0 is the address and entry 7 the
     * subscription id. Reordering this array means changing the getString and getInt indexes to
     * match.
     */
    private static final String[] COLUMNS = {Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.DATE_SENT,
            Telephony.Sms.READ, Telephony.Sms.STATUS, Telephony.Sms.TYPE, Telephony.Sms.SUBSCRIPTION_ID};

    /** Writes the stored text messages, oldest first, and returns how many were written. */
    public static int export(ContentResolver resolver, OutputStream out) throws IOException {
        JsonArray messages = new JsonArray();
        // Sorting by ascending date keeps the array oldest first, so an import inserts in that
        // order too. A null cursor ends the loop at once, which writes an empty array and returns
        // 0.
        try (Cursor cursor = resolver.query(Telephony.Sms.CONTENT_URI, COLUMNS, null, null, Telephony.Sms.DATE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                JsonObject message = new JsonObject();
                message.addProperty("address", cursor.getString(0));
                message.addProperty("body", cursor.getString(1));
                message.addProperty("date", cursor.getLong(2));
                message.addProperty("date_sent", cursor.getLong(3));
                message.addProperty("read", cursor.getInt(4));
                message.addProperty("status", cursor.getInt(5));
                message.addProperty("type", cursor.getInt(6));
                message.addProperty("sub_id", cursor.getInt(7));
                messages.add(message);
            }
        }
        // The writer is flushed but not closed, so the caller's stream stays open and the caller
        // still has to close it.
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        new Gson().toJson(messages, writer);
        writer.flush();
        return messages.size();
    }

    /** Stores the file's messages that the store doesn't hold yet and returns how many were added. */
    public static int importFrom(ContentResolver resolver, InputStream in) {
        // A root that is not an array, or an element that is not an object, makes the getAs calls
        // throw. The keys address, date and type must be present; the other keys fall back to
        // defaults.
        JsonElement root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        int added = 0;
        for (JsonElement element : root.getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            String address = message.get("address").getAsString();
            // A missing or JSON-null body becomes the empty string, so the duplicate query can
            // still match it and the insert can still store it.
            String body = message.has("body") && !message.get("body").isJsonNull() ? message.get("body").getAsString() : "";
            long date = message.get("date").getAsLong();
            int type = message.get("type").getAsInt();
            // The duplicate check compares these four values as strings. A message already in the
            // store with the same four is skipped and not counted, so importing the same file
            // twice adds nothing the second time.
            String[] args = {address, body, String.valueOf(date), String.valueOf(type)};
            try (Cursor existing = resolver.query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms._ID},
                    "address = ? AND body = ? AND date = ? AND type = ?", args, null)) {
                if (existing != null && existing.getCount() > 0) {
                    continue;
                }
            }
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, address);
            values.put(Telephony.Sms.BODY, body);
            values.put(Telephony.Sms.DATE, date);
            // Missing keys take these defaults: date_sent 0, read 1, status -1 and subscription id
            // -1.
            values.put(Telephony.Sms.DATE_SENT, message.has("date_sent") ? message.get("date_sent").getAsLong() : 0L);
            values.put(Telephony.Sms.READ, message.has("read") ? message.get("read").getAsInt() : 1);
            values.put(Telephony.Sms.STATUS, message.has("status") ? message.get("status").getAsInt() : -1);
            values.put(Telephony.Sms.TYPE, type);
            values.put(Telephony.Sms.SUBSCRIPTION_ID, message.has("sub_id") ? message.get("sub_id").getAsInt() : -1);
            // Only inserts that return a row URI are counted. A refused insert lowers the returned
            // number but does not stop the import.
            if (resolver.insert(Telephony.Sms.CONTENT_URI, values) != null) {
                added++;
            }
        }
        return added;
    }
}
