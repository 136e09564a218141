/*
 * Helpers that build lists from a thread's participants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * Lists made from the thread's participants.
 */
public final class ListUtils {
    /** The participants' numbers in a new list, each number once. */
    public static ArrayList<String> toArrayList(List participants) {
        // The first time a number is seen decides its place, so the order follows the participants
        // and then each one's numbers.
        ArrayList<String> numbers = new ArrayList<>();
        for (Object participant : participants) {
            for (PhoneNumber number : ((SimpleContact) participant).getPhoneNumbers()) {
                // Duplicates are found by normalized number; two participants both holding "+1555"
                // give one entry. The contains check scans the list, so the cost grows with the
                // square of the count.
                if (!numbers.contains(number.getNormalizedNumber())) {
                    numbers.add(number.getNormalizedNumber());
                }
            }
        }
        return numbers;
    }
}
