// Stands in for the owner of a scoped suspending block.
package unnamed;

public interface StateOwner {
}
