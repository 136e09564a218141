// Stands in for the fast scroller's scroll direction.
package unnamed;

public enum ScrollDirection {
    VERTICAL,
    HORIZONTAL
}
