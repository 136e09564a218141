// Stand-in for the Kotlin compiler's data class helpers.
package unnamed;

public final class DataClassHelpers {
    /** One step of a data class hash: adds the field's hash and multiplies by the factor. */
    public static int hashStep(int fieldHash, int hash, int factor) {
        return (hash + fieldHash) * factor;
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendWithChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a data class hash on an int field: adds it and multiplies by the factor. */
    public static int mixHash(int field, int hash, int factor) {
        return (hash + field) * factor;
    }

    /** The start of a data class text: two named int fields and the next field's name. */
    public static StringBuilder newToStringBuilder(String start, int first, String secondName, int second, String nextName) {
        return new StringBuilder(start).append(first).append(secondName).append(second).append(nextName);
    }
}
