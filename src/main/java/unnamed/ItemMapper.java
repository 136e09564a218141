/*
 * Turns a SimpleContact into its display line for a list of a message's participants. Only kind 27
 * exists, and the constructor rejects all others.
 */
package unnamed;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * Maps a list item to its text, picked by kind: 27 a message's participant as "name (number)".
 */
public final class ItemMapper implements ActionCallbackProvider {
    public final int kind;
    public final Object owner;

    public ItemMapper(int kind, Object owner) {
        if (kind != 27) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object handle(Object item) {
        // The item must be a SimpleContact, or the cast throws.
        SimpleContact contact = (SimpleContact) item;
        // Only the first phone number is shown; a contact with no numbers gives null here.
        PhoneNumber number = (PhoneNumber) CollectionUtils.firstOrNull(contact.getPhoneNumbers());
        // With no number the secondary part is an empty string, so a contact "Ann" with no numbers
        // is formatted from "Ann" and "".
        return DetailsDialog.formatWithSecondary(contact.getName(), number != null ? number.getNormalizedNumber() : "");
    }
}
