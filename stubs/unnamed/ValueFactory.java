// Stands in for the default factory of a Compose composition local.
package unnamed;

public final class ValueFactory {
    public static final ValueFactory DEFAULT = new ValueFactory();
}
