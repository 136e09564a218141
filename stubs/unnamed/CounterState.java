// Stands in for a counter state: add adds to it.
package unnamed;

public final class CounterState {
    public final void add(long delta) {
        throw new UnsupportedOperationException("CounterState.add is not part of this build");
    }
}
