/*
 * Queries Android's contacts provider in three ways: account pairs from raw contacts, groups with
 * their ids and titles, and phone rows folded into one contact each. getContactSources and
 * getContactGroups pass cursor rows to SwitchLambda through ActivityUtils.queryCursor. getGroups
 * and getContactsWithNumbers walk their own cursors. getContactGroups takes a group list such as
 * getGroups returns and files membership rows against it, keyed by contact id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * Reads the device's contacts provider: the accounts that hold contacts, the groups, and the
 * contacts with their phone numbers.
 */
public final class ContactsHelper {
    public final Context context;

    public ContactsHelper(Context context) {
        this.context = context;
    }

    /** The accounts of the raw contacts, one entry each (SwitchLambda kind 4 reads a row). */
    public final HashSet<ContactSource> getContactSources() {
        HashSet<ContactSource> sources = new HashSet<>();
        String[] projection = {ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE};
        ActivityUtils.queryCursor(context, ContactsContract.RawContacts.CONTENT_URI, projection, null, null, false, new SwitchLambda(4, this, sources), 60);
        return sources;
    }

    /** The contact groups that have a title. */
    public final ArrayList<ContactGroup> getGroups() {
        ArrayList<ContactGroup> groups = new ArrayList<>();
        String[] projection = {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE};
        // try-with-resources closes the cursor even if a row read throws. A null cursor is allowed
        // there and simply gives an empty list.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Reads columns by position in projection order (0 is _ID, 1 is TITLE), and every
                // group starts with 0 as its third value.
                groups.add(new ContactGroup(cursor.getLong(0), cursor.getString(1), 0));
            }
        }
        return groups;
    }

    /** The groups of each contact, by contact id (SwitchLambda kind 5 reads a membership row). */
    public final SparseArray<ArrayList<ContactGroup>> getContactGroups(ArrayList<ContactGroup> groups) {
        SparseArray<ArrayList<ContactGroup>> groupsByContact = new SparseArray<>();
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DATA1};
        String selection = ContactsContract.Data.MIMETYPE + " = ?";
        String[] args = {ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
        // The selection limits Data rows to group memberships, whose DATA1 column holds the
        // group's row id.
        ActivityUtils.queryCursor(context, ContactsContract.Data.CONTENT_URI, projection, selection, args, false, new SwitchLambda(5, groups, groupsByContact), 48);
        return groupsByContact;
    }

    /** The contacts that have phone numbers, each with all of its numbers, by name. */
    public final ArrayList<SimpleContact> getContactsWithNumbers() {
        // Keys contacts by contact id and keeps first-seen order, which is the cursor's name
        // order, so the result stays sorted by name and a contact with several numbers appears
        // once.
        LinkedHashMap<Integer, SimpleContact> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.Data.PHOTO_THUMBNAIL_URI};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.Data.DISPLAY_NAME + " COLLATE NOCASE")) {
            while (cursor != null && cursor.moveToNext()) {
                // For example, rows (contact 7, "Ann", 111) and (7, "Ann", 222) give one contact
                // holding both numbers, with its name, photo and raw id taken from the first row.
                int contactId = cursor.getInt(1);
                SimpleContact contact = contacts.get(contactId);
                if (contact == null) {
                    String name = cursor.getString(2);
                    String photo = cursor.getString(7);
                    // A null name or photo becomes an empty string, so later string calls on them
                    // don't fail.
                    contact = new SimpleContact(cursor.getInt(0), contactId, name == null ? "" : name, photo == null ? "" : photo, new ArrayList<>());
                    contacts.put(contactId, contact);
                }
                String number = cursor.getString(3);
                String normalized = cursor.getString(4);
                String label = cursor.getString(6);
                // A missing normalized number falls back to the raw number, and a missing label to
                // an empty string.
                contact.getPhoneNumbers().add(new PhoneNumber(number, cursor.getInt(5), label == null ? "" : label, normalized == null ? number : normalized));
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
