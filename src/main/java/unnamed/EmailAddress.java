/*
 * Holds one email entry as a value, a numeric type and a label, marked @SerializableModel and
 * paired with a companion instance. equals matches all three fields, comparing the two strings
 * through ActivityUtils.areEqual, and hashCode and toString are built from the same fields.
 */
package unnamed;

@SerializableModel
public final class EmailAddress {
    public static final EmailAddressCompanion Companion = new EmailAddressCompanion();
    public int type;
    public String label;
    public String value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailAddress)) {
            return false;
        }
        EmailAddress emailAddress = (EmailAddress) obj;
        if (!ActivityUtils.areEqual(this.value, emailAddress.value)) {
            return false;
        }
        if (this.type != emailAddress.type) {
            return false;
        }
        if (!ActivityUtils.areEqual(this.label, emailAddress.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // value and label are dereferenced here, so both must be non-null before hashing; the type
        // is folded in between them through DataClassHelpers.hashStep.
        int valueHash = this.value.hashCode() * 31;
        int withType = DataClassHelpers.hashStep(this.type, valueHash, 31);
        return this.label.hashCode() + withType;
    }

    @Override
    public final String toString() {
        // Builds the text up to "label=" and hands the label and the closing ")" to
        // TextHelpers.appendAndClose.
        return TextHelpers.appendAndClose(this.label, ")", new StringBuilder("Email(value=").append(this.value).append(", type=").append(this.type).append(", label="));
    }
}
