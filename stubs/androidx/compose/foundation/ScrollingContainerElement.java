// Stands in for Compose foundation's scrolling container modifier element.
package androidx.compose.foundation;

/**
 * Only keeps its arguments; in Compose this element creates the node that handles scrolling and
 * overscroll.
 */
public final class ScrollingContainerElement implements unnamed.UiModifier {
    public final unnamed.ScrollContainerSpec overscrollEffect;
    public final unnamed.GesturesConfig flingBehavior;
    public final unnamed.InteractionSource interactionSource;
    public final unnamed.LayoutOrientation orientation;
    public final unnamed.ScrollStateHolder state;
    public final boolean enabled;
    public final boolean reverseScrolling;

    public ScrollingContainerElement(unnamed.ScrollContainerSpec overscrollEffect, unnamed.GesturesConfig flingBehavior, unnamed.InteractionSource interactionSource, unnamed.LayoutOrientation orientation, unnamed.ScrollStateHolder state, boolean enabled, boolean reverseScrolling) {
        this.overscrollEffect = overscrollEffect;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverseScrolling = reverseScrolling;
    }
}
