package unnamed;

import android.content.Context;

/**
 * Reads the device's contacts provider: the accounts that hold contacts, the groups, and the
 * contacts with their phone numbers.
 */
public final class ContactsHelper {
    public final Context context;

    public ContactsHelper(Context context) {
        this.context = context;
    }
}
