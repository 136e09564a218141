// Stands in for Compose foundation's focusable modifier element.
package androidx.compose.foundation;

public final class FocusableElement implements unnamed.UiModifier {
    public final unnamed.InteractionSource interactionSource;

    public FocusableElement(unnamed.InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }
}
