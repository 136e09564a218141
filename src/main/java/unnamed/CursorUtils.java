/*
 * Finds who owns a phone number. getCursor opens one cursor over all contact phone rows,
 * findContact scans it, and getContactName falls back to Repository and then to the number itself.
 * findContact rewinds the cursor on each call, so one cursor serves many lookups, and nothing here
 * closes it. The typed getters return null or zero for a column the cursor lacks instead of
 * throwing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * The device's contacts as one cursor of their phone numbers, and the readers of its rows.
 */
public final class CursorUtils {
    /**
     * Column order doesn't matter here, because every reader looks columns up by name.
     */
    private static final String[] PHONE_COLUMNS = {
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};

    /** Every phone number of the device's contacts, or null without the contacts permission or store. */
    public static Cursor getCursor(Context context) {
        // Without the contacts permission this returns null rather than throwing, and findContact
        // treats a null cursor as no match.
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            return context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_COLUMNS, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The contact of the cursor (from getCursor) that has this number, or null. */
    public static SimpleContact findContact(Cursor cursor, String number) {
        // moveToFirst rewinds a cursor left at its end by an earlier lookup, and returns false for
        // an empty cursor.
        if (cursor == null || number == null || number.isEmpty() || !cursor.moveToFirst()) {
            return null;
        }
        do {
            String phone = getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
            // PhoneNumberUtils.compare treats differently formatted forms of one number as the
            // same, so "555-1234" can match "5551234".
            if (phone != null && PhoneNumberUtils.compare(phone, number)) {
                ArrayList<PhoneNumber> numbers = new ArrayList<>();
                String normalized = getString(cursor, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                // The contact carries only the matched number, with type 0 and an empty label. A
                // missing normalized form falls back to the searched number.
                numbers.add(new PhoneNumber(phone, 0, "", normalized != null ? normalized : number));
                String photo = getString(cursor, ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                String name = getString(cursor, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                // The first matching row wins, and a missing display name falls back to the
                // searched number.
                return new SimpleContact(getInt(cursor, ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID),
                        getInt(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID), name != null ? name : number, photo != null ? photo : "", numbers);
            }
        } while (cursor.moveToNext());
        return null;
    }

    /** A contact made of a number that the contacts don't know: the number is its name, it has no contact id. */
    public static SimpleContact contactOfNumber(String number) {
        ArrayList<PhoneNumber> numbers = new ArrayList<>();
        numbers.add(new PhoneNumber(number, 0, "", number));
        // The raw id comes from the number's hashCode, so the same number always gives the same
        // id, though two different numbers can collide.
        return new SimpleContact(number.hashCode(), 0, number, "", numbers);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 for a column the cursor lacks, which this turns into null.
        return index < 0 ? null : cursor.getString(index);
    }

    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    /** The name of the number's contact, from the cursor (from getCursor) or the contacts; else the number. */
    public static String getContactName(Context context, String number, Cursor cursor) {
        SimpleContact contact = findContact(cursor, number);
        if (contact != null) {
            return contact.getName();
        }
        // The Repository lookup runs only when the cursor found nothing, which includes a null
        // cursor.
        String name = Repository.getContactName(context, number);
        return name != null ? name : number;
    }
}
