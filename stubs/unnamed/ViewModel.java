// Stands in for a Material3 component state that may hold a swipe offset state.
package unnamed;

public final class ViewModel {
    public SwipeOffsetState swipeOffsetState;
}
