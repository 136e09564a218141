// Stands in for Compose's popup layout view: it updates itself while attached.
package unnamed;

public interface OverlayView {
    boolean isAttachedToWindow();

    void update();
}
