// Stands in for Compose's Applier passed to an operation.
package unnamed;

public interface BufferReader {
}
