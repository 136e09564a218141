/*
 * Immutable record of a row id, three forms of a number string and an optional contact name. It
 * has field-by-field equality, a matching hash and a readable dump.
 */
package unnamed;

public final class BlockedNumber {
    public final long id;
    public final String number;
    public final String normalizedNumber;
    public final String numberToCompare;
    public final String contactName;

    public BlockedNumber(long id, String number, String normalizedNumber, String numberToCompare, String contactName) {
        this.id = id;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.numberToCompare = numberToCompare;
        this.contactName = contactName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedNumber)) {
            return false;
        }
        BlockedNumber blockedNumber = (BlockedNumber) other;
        // The three number strings are compared with equals, so they must be non-null on this
        // object; contactName goes through ActivityUtils.areEqual instead.
        return this.id == blockedNumber.id && this.number.equals(blockedNumber.number) && this.normalizedNumber.equals(blockedNumber.normalizedNumber) && this.numberToCompare.equals(blockedNumber.numberToCompare) && ActivityUtils.areEqual(this.contactName, blockedNumber.contactName);
    }

    public final int hashCode() {
        // Starts from the id's hash times 31 and folds in number, normalizedNumber and
        // numberToCompare through nested HashUtils.combine calls with 31. It then adds the contact
        // name's hash, or 0 for a null name.
        int partial = HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.id) * 31, 31, this.number), 31, this.normalizedNumber), 31, this.numberToCompare);
        String contactName = this.contactName;
        return partial + (contactName == null ? 0 : contactName.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BlockedNumber(id=");
        sb.append(this.id);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", normalizedNumber=");
        sb.append(this.normalizedNumber);
        sb.append(", numberToCompare=");
        sb.append(this.numberToCompare);
        sb.append(", contactName=");
        return sb.append(this.contactName).append(")").toString();
    }
}
