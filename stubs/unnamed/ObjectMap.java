// Stands in for androidx.collection's MutableScatterMap of alignment policies.
package unnamed;

public final class ObjectMap extends java.util.HashMap {
    public ObjectMap(int capacity) {
        super(capacity);
    }
}
