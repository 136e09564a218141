// Stands in for a failure message built from three parts.
package unnamed;

public final class Errors {
    public static void fail(Object subject, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + subject + suffix);
    }
}
