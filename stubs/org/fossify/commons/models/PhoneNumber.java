// Stand-in for the commons library's phone number: the number, the contacts provider's type, its custom label and the normalized number.
package org.fossify.commons.models;

/**
 * Equality here is by identity, unlike the library's data class, which compares fields.
 */
public final class PhoneNumber {
    private final String value;
    private final int type;
    private final String label;
    private final String normalizedNumber;

    public PhoneNumber(String value, int type, String label, String normalizedNumber) {
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
