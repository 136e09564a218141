/*
 * Runs the adapter's contact search. performFiltering builds a match list from adapter.contacts,
 * and publishResults swaps that list into adapter.filteredContacts and refreshes the views.
 * Android's Filter runs the first step on a worker thread and the second on the UI thread. The two
 * steps share only the adapter's lists and the FilterResults passed between them.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * Filters the adapter's contacts by the typed text: a contact matches when its name contains the
 * text, ignoring case, or one of its numbers contains the typed digits.
 */
public final class ContactsFilter extends Filter {
    public final ContactsAdapter adapter;

    public ContactsFilter(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<SimpleContact> matches = new ArrayList<>();
        // Null or blank text yields an empty result, not the full contact list.
        String text = constraint == null ? "" : constraint.toString().trim();
        if (!text.isEmpty()) {
            String lower = text.toLowerCase(Locale.ROOT);
            // Takes the digits of the typed text for number matching, so "Ann 55" gives lower "ann
            // 55" and digits "55".
            String digits = text.replaceAll("[^0-9]", "");
            for (Object item : adapter.contacts) {
                SimpleContact contact = (SimpleContact) item;
                if (contact.getName() != null && contact.getName().toLowerCase(Locale.ROOT).contains(lower) || matchesNumber(contact, digits)) {
                    matches.add(contact);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    private static boolean matchesNumber(SimpleContact contact, String digits) {
        // Without this guard, a search with no digits such as "ann" would match every contact that
        // has a number.
        if (digits.isEmpty()) {
            return false;
        }
        for (PhoneNumber number : contact.getPhoneNumbers()) {
            if (number.getValue().replaceAll("[^0-9]", "").contains(digits)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredContacts.clear();
        adapter.filteredContacts.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence convertResultToString(Object result) {
        // Turns a picked result into the contact's name for the text field.
        return ((SimpleContact) result).getName();
    }
}
