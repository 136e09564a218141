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
}
