/*
 * A value-typed list entry whose equality covers both the id and the flag.
 */
package unnamed;

/**
 * The row after the last message once it is sent; value is its id, flag is set once it is
 * delivered.
 */
public final class SpacerItem implements ListEntry {
    public final long value;
    public final boolean flag;

    public SpacerItem(long value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SpacerItem && ((SpacerItem) obj).value == this.value && ((SpacerItem) obj).flag == this.flag;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since equal items share this hash; for value 5 and flag true it is 5
        // * 31 + 1231 = 1386.
        return Long.hashCode(this.value) * 31 + Boolean.hashCode(this.flag);
    }
}
