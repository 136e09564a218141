// Stands in for Material3's TopAppBarState: the bar's height offset.
package unnamed;

public final class StatusBarConfig {
    public final FloatState offset = new FloatState();
}
