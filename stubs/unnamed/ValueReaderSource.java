// Stands in for a source that a value cell reads from.
package unnamed;

public interface ValueReaderSource {
    Object read();
}
