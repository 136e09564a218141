// Stands in for Compose foundation's combined clickable modifier element.
package androidx.compose.foundation;

/**
 * Only keeps its arguments; Compose's element builds the node that calls onClick and onLongClick.
 */
public final class CombinedClickableElement implements unnamed.UiModifier {
    public final unnamed.ActionListener onClick;
    public final unnamed.ActionListener onLongClick;
    public final unnamed.Renderer indication;
    public final unnamed.InteractionSource interactionSource;
    public final unnamed.SemanticRole role;
    public final boolean enabled;

    public CombinedClickableElement(unnamed.ActionListener onClick, unnamed.ActionListener onLongClick, unnamed.Renderer indication, unnamed.InteractionSource interactionSource, unnamed.SemanticRole role, boolean enabled) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.indication = indication;
        this.interactionSource = interactionSource;
        this.role = role;
        this.enabled = enabled;
    }
}
