// Stands in for Compose's SnapshotMutationPolicy.
package unnamed;

public interface StatePolicy {
    boolean equivalent(Object first, Object second);
}
