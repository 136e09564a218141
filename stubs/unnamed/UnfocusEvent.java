// Stands in for Compose's FocusInteraction.Unfocus.
package unnamed;

public final class UnfocusEvent {
    public final FocusEvent focus;

    public UnfocusEvent(FocusEvent focus) {
        this.focus = focus;
    }
}
