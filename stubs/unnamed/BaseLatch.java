// Stands in for the mark of Compose's Latch.
package unnamed;

public interface BaseLatch {
}
