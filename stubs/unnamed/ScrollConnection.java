// Stands in for Compose's NestedScrollConnection: post-scroll and post-fling hooks, offsets and velocities packed in a long.
package unnamed;

public interface ScrollConnection {
    long onScrollDelta(long consumed, long available, int source);

    /** Consumes nothing of the fling: the velocity left is zero on both axes. */
    default Object onFling(long consumed, long available, ContinuationHandle continuation) {
        return 0L;
    }
}
