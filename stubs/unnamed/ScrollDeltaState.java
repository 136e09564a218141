// Stands in for Compose's DefaultScrollableState: the delta callback and the last direction.
package unnamed;

public final class ScrollDeltaState {
    public final kotlin.jvm.functions.Function1 onDelta;
    public final BooleanState positiveDelta = new BooleanState();
    public final BooleanState negativeDelta = new BooleanState();

    public ScrollDeltaState(kotlin.jvm.functions.Function1 onDelta) {
        this.onDelta = onDelta;
    }
}
