// Stands in for the throw of a generated view binding when a required view is missing.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void unexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }

    public static void noBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }
}
