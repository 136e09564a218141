// Stands in for the axis-clipping modifiers of Compose's scrolling containers.
package unnamed;

public final class AxisModifiers {
    /**
     * Adds no clip, unlike Compose's scrolling containers, which clip content drawn past them
     * along the scroll axis.
     */
    public static final UiModifier VERTICAL = new UiModifier() {
    };
    public static final UiModifier HORIZONTAL = new UiModifier() {
    };
}
