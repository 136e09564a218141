/*
 * Immutable value for one row of the conversations table, built by DbQuery kind 0 and rebuilt
 * field by field by ContextHelpers when a flag changes. equals compares every field, with strings
 * going through ActivityUtils.areEqual, and hashCode mixes the same fields, so two reads of one
 * row are equal. CursorTask relies on that equality to find a conversation's place in an adapter's
 * list.
 */
package unnamed;

/**
 * A conversation as the conversations table keeps it: one row per thread.
 */
public final class Conversation {
    public final long threadId;
    public final String snippet;
    /**
     * Holds the value that DbQuery narrows from the date column with an int cast.
     */
    public final int date;
    public final boolean read;
    public final String title;
    public final String photoUri;
    public final String phoneNumber;
    public final boolean usesCustomTitle;
    public final boolean archived;
    public final boolean isGroupConversation;

    public Conversation(long threadId, String snippet, int date, boolean read, String title, String photoUri, String phoneNumber, boolean usesCustomTitle, boolean archived) {
        // The nine-argument form always sets isGroupConversation to false.
        this(threadId, snippet, date, read, title, photoUri, phoneNumber, usesCustomTitle, archived, false);
    }

    /** isGroupConversation: the thread has more than one recipient. */
    public Conversation(long threadId, String snippet, int date, boolean read, String title, String photoUri, String phoneNumber, boolean usesCustomTitle, boolean archived, boolean isGroupConversation) {
        this.threadId = threadId;
        this.snippet = snippet;
        this.date = date;
        this.read = read;
        this.title = title;
        this.photoUri = photoUri;
        this.phoneNumber = phoneNumber;
        this.usesCustomTitle = usesCustomTitle;
        this.archived = archived;
        this.isGroupConversation = isGroupConversation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Conversation)) {
            return false;
        }
        Conversation other = (Conversation) obj;
        // One differing field, such as read, makes two rows unequal, so a copy taken before
        // onThreadLoaded no longer matches the rebuilt one.
        return this.threadId == other.threadId && ActivityUtils.areEqual(this.snippet, other.snippet) && this.date == other.date && this.read == other.read && ActivityUtils.areEqual(this.title, other.title) && ActivityUtils.areEqual(this.photoUri, other.photoUri) && ActivityUtils.areEqual(this.phoneNumber, other.phoneNumber) && this.usesCustomTitle == other.usesCustomTitle && this.archived == other.archived && this.isGroupConversation == other.isGroupConversation;
    }

    public final int hashCode() {
        // The numeric and boolean fields are folded in with a factor of 31 at each step, while the
        // string fields go through HashUtils.combine with the same factor.
        int hash = HashUtils.combine(Long.hashCode(this.threadId) * 31, 31, this.snippet);
        hash = ((hash + this.date) * 31 + Boolean.hashCode(this.read)) * 31;
        hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(hash, 31, this.title), 31, this.photoUri), 31, this.phoneNumber);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return ((hash + Boolean.hashCode(this.usesCustomTitle)) * 31 + Boolean.hashCode(this.archived)) * 31 + Boolean.hashCode(this.isGroupConversation);
    }

    public final String toString() {
        return "Conversation(threadId=" + this.threadId + ", snippet=" + this.snippet + ", date=" + this.date + ", read=" + this.read + ", title=" + this.title + ", photoUri=" + this.photoUri + ", phoneNumber=" + this.phoneNumber + ", usesCustomTitle=" + this.usesCustomTitle + ", archived=" + this.archived + ", isGroupConversation=" + this.isGroupConversation + ')';
    }
}
