/*
 * Compares two BlockedNumber values by kind; any other kind throws on the first comparison.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders blocked numbers; kind 10 by contact name, kind 11 by number.
 */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 10:
                // Case is ignored, so names that differ only in case compare equal.
                return ((BlockedNumber) first).contactName.compareToIgnoreCase(((BlockedNumber) second).contactName);
            case 11:
                return ((BlockedNumber) first).number.compareTo(((BlockedNumber) second).number);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
