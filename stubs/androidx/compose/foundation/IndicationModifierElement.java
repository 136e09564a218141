// Stands in for Compose foundation's indication modifier element.
package androidx.compose.foundation;

public final class IndicationModifierElement implements unnamed.UiModifier {
    public final unnamed.InteractionSource interactionSource;
    public final unnamed.Renderer indication;

    public IndicationModifierElement(unnamed.InteractionSource interactionSource, unnamed.Renderer indication) {
        this.interactionSource = interactionSource;
        this.indication = indication;
    }
}
