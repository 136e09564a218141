// Stands in for a Material3 swipeable state holding its progress.
package unnamed;

public final class SwipeOffsetState {
    public ProgressState progressState;
}
