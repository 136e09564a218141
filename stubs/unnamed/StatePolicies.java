// Stands in for Compose's structural and never-equal policies.
package unnamed;

public final class StatePolicies {
    public static final StatePolicy STRUCTURAL = (first, second) -> first == null ? second == null : first.equals(second);
    public static final StatePolicy NEVER_EQUAL = (first, second) -> false;
}
