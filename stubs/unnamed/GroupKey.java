// Stands in for a Compose composition group key.
package unnamed;

public interface GroupKey {
}
