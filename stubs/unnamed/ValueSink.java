// Stands in for a library consumer of a value.
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
