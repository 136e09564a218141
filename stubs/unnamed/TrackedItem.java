// Stands in for an item tracked by a list differ.
package unnamed;

public interface TrackedItem {
}
