// Stands in for what knows the layout direction.
package unnamed;

public interface LayoutDirectionOwner {
    LayoutDirectionKind getLayoutDirection();
}
