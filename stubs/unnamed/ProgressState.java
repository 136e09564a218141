// Stands in for Material3's top app bar scroll behaviour: whether it may scroll, and its state.
package unnamed;

public final class ProgressState {
    public ActionListener enabled;
    public StatusBarConfig config;
    public FloatState value;
}
