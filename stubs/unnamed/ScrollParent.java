// Stands in for AndroidX's NestedScrollingParent.
package unnamed;

public interface ScrollParent {
}
