package unnamed;

/**
 * Adds no behaviour; value is passed to ValueHolder unchanged.
 */
public final class WrappedValue extends ValueHolder {
    public WrappedValue(Object value) {
        super(value);
    }
}
