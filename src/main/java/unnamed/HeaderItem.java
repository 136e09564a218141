/*
 * A list entry that is equal to another only when both its timestamp and its label match.
 */
package unnamed;

/**
 * The header over a day's messages: the first message's time (seconds) and its SIM's label.
 */
public final class HeaderItem implements ListEntry {
    public final int timestamp;
    public final String label;

    public HeaderItem(int timestamp, String label) {
        // getClass throws NullPointerException at once for a null label, so label is never null
        // and equals and hashCode use it without checks.
        label.getClass();
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HeaderItem && ((HeaderItem) obj).timestamp == this.timestamp && ((HeaderItem) obj).label.equals(this.label);
    }

    @Override
    public int hashCode() {
        // Example: timestamp 10 and label "A", whose hash is 65, give 10 × 31 + 65 = 375.
        return this.timestamp * 31 + this.label.hashCode();
    }
}
