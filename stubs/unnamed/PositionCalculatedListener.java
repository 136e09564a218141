// Stands in for the callback that hears a popup's anchor and menu bounds.
package unnamed;

public interface PositionCalculatedListener {
    void invoke(PixelRect anchorBounds, PixelRect menuBounds);
}
