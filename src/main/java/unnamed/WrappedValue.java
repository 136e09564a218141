package unnamed;

/**
 * Adds no behaviour; obj is passed to ValueHolder unchanged.
 */
public final class WrappedValue extends ValueHolder {
    public WrappedValue(Object obj) {
        super(obj);
    }
}
