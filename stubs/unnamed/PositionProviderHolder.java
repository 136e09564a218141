// Stands in for Compose's popup layout: its position provider and the parent's layout direction.
package unnamed;

public interface PositionProviderHolder {
    PopupPlacement getPositionProvider();

    Direction getParentLayoutDirection();
}
