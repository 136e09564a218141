// Stands in for Compose's overscroll effect of a scrolling container.
package unnamed;

public interface ScrollContainerSpec {
}
