// Stands in for Compose foundation's background modifier element.
package androidx.compose.foundation;

public final class BackgroundElement implements unnamed.UiModifier {
    public final long color;
    public final unnamed.LayoutFactory shape;

    public BackgroundElement(long color, unnamed.LayoutFactory shape) {
        this.color = color;
        this.shape = shape;
    }
}
