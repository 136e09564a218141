// Stands in for Compose foundation's clickable modifier element.
package androidx.compose.foundation;

public final class ClickableElement implements unnamed.UiModifier {
    public final unnamed.InteractionSource interactionSource;
    public final unnamed.Renderer indication;
    public final boolean enabled;
    public final String onClickLabel;
    public final unnamed.SemanticRole role;
    public final unnamed.ActionListener onClick;

    public ClickableElement(unnamed.InteractionSource interactionSource, unnamed.Renderer indication, boolean enabled, String onClickLabel, unnamed.SemanticRole role, unnamed.ActionListener onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }
}
