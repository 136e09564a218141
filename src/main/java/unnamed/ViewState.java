/*
 * Mutable holder for a view's value, animation spec, layout direction, and its visible, enabled
 * and pressed flags.
 */
package unnamed;

public final class ViewState {
    public Object value;
    public Composer type;
    public AnimationSpec animationSpec;
    public boolean isVisible;
    public boolean isEnabled;
    public LayoutDirectionValue layoutDirection;
    public boolean isPressed;
}
