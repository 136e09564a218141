/*
 * A contacts account, where two sources are equal when their name and type match, whatever name is
 * shown for them, so a HashSet keeps one entry per account.
 */
package unnamed;

/**
 * A contacts account: its name, type and the name to show for it.
 */
public final class ContactSource {
    public final String name;
    public final String type;
    public final String publicName;

    public ContactSource(String name, String type, String publicName) {
        this.name = name;
        this.type = type;
        this.publicName = publicName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContactSource && name.equals(((ContactSource) other).name) && type.equals(((ContactSource) other).type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal sources always hash alike.
        return name.hashCode() * 31 + type.hashCode();
    }
}
