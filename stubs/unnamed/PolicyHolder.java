// Stands in for Compose's referential equality policy.
package unnamed;

public final class PolicyHolder {
    public static final StatePolicy REFERENTIAL = (first, second) -> first == second;
}
