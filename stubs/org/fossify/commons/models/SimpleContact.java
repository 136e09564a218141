// Stand-in for the commons library's simple contact: a contact's ids, name, photo and phone numbers.
package org.fossify.commons.models;

import java.util.ArrayList;

/**
 * Equality here is by identity, unlike the library's data class, which compares its fields.
 */
public final class SimpleContact {
    private final int rawId;
    private final int contactId;
    private final String name;
    private final String photoUri;
    private final ArrayList<PhoneNumber> phoneNumbers;

    public SimpleContact(int rawId, int contactId, String name, String photoUri, ArrayList<PhoneNumber> phoneNumbers) {
        this.rawId = rawId;
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
    }

    public int getRawId() {
        return rawId;
    }

    public int getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public ArrayList<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
