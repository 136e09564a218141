// Stands in for a key part that a HashCodeFunction hashes.
package unnamed;

public interface KeyComponent {
}
