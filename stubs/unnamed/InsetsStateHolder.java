// Stands in for a holder of an insets state.
package unnamed;

public final class InsetsStateHolder {
    public MutableState state;
}
