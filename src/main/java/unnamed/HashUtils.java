/*
 * Each step adds a value's hash to the running hash and then multiplies, so calls chain field by
 * field.
 */
package unnamed;

/**
 * Steps of the data classes' hashCode.
 */
public final class HashUtils {
    /** (hash + the string's hash) times the multiplier; a null string counts 0. */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** (hash + the flag's hash) times the multiplier. */
    public static int mix(int hash, int multiplier, boolean value) {
        // Example: mix(0, 31, true) gives 1231 × 31 = 38161, because true hashes to 1231.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
