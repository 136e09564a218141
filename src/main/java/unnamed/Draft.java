/*
 * Holds an immutable draft for a message thread: its thread id, body text and date. Equality and
 * the hash use all three fields.
 */
package unnamed;

public final class Draft {
    public final String body;
    public final long date;
    public final long threadId;

    public Draft(long threadId, String body, long date) {
        // A null body throws NullPointerException here, so body is never null.
        body.getClass();
        this.threadId = threadId;
        this.body = body;
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Draft)) {
            return false;
        }
        Draft draft = (Draft) obj;
        if (this.threadId == draft.threadId && ActivityUtils.areEqual(this.body, draft.body) && this.date == draft.date) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long id = this.threadId;
        // The 64-bit id is folded to an int by xoring its two halves and multiplying by 31, then
        // combined with the body. For example, threadId 5 gives 155 before the combine.
        int partial = HashUtils.combine(((int) (id ^ (id >>> 32))) * 31, 31, this.body);
        long time = this.date;
        return ((int) ((time >>> 32) ^ time)) + partial;
    }

    public final String toString() {
        return "Draft(threadId=" + this.threadId + ", body=" + this.body + ", date=" + this.date + ')';
    }
}
