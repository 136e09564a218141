// Stands in for Compose's State read lazily, held as a value.
package unnamed;

public class LazyStateRef extends ValueHolder {
    public LazyStateRef(Object value) {
        super(value);
    }
}
