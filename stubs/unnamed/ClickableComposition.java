// Stands in for the composition-time factory of a clickable element.
package unnamed;

public final class ClickableComposition {
    public final boolean enabled;
    public final String label;
    public final ActionListener onClick;

    public ClickableComposition(boolean enabled, String label, ActionListener onClick) {
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
    }
}
