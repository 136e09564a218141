// Stands in for Compose's FocusState.
package unnamed;

public interface FocusStatus {
    boolean hasFocus();
}
