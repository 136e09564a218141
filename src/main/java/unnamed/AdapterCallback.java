/*
 * Handles a contact picked from a thread's message list. A saved contact is viewed by its id. A
 * number with no saved contact opens an insert-or-edit screen with its first normalized number.
 * Both intents go through launchActivityIntent on the adapter's activity, so a missing app shows a
 * toast.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

import kotlin.Unit;

/**
 * A thread list's callback with a contact, picked by kind: 0 opens the contact of a message's
 * sender, or offers to add the number to the contacts when it has none.
 */
public final class AdapterCallback implements ActionCallbackProvider {
    public final ThreadMessageAdapter adapter;
    public final int kind;

    public AdapterCallback(ThreadMessageAdapter adapter, int kind) {
        // Only kind 0 is accepted, and the check runs once here rather than on each call.
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object handle(Object value) {
        SimpleContact contact = (SimpleContact) value;
        Intent intent;
        // An id of 0 or below counts as no saved contact.
        if (contact.getContactId() > 0) {
            intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getContactId()));
        } else {
            PhoneNumber number = (PhoneNumber) CollectionUtils.firstOrNull(contact.getPhoneNumbers());
            intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            // A contact with no numbers still opens the editor, with an empty phone extra.
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, number != null ? number.getNormalizedNumber() : "");
        }
        ActivityUtils.launchActivityIntent(this.adapter.baseActivity, intent);
        return Unit.INSTANCE;
    }
}
