/*
 * A no-op row-tap handler: construction rejects every kind but 9, and handle ignores the item and
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

/**
 * A list adapter's callback for a row tapped outside the selection mode, picked by kind: 9, a
 * thread's rows, has nothing to do on such a tap.
 */
public final class AdapterLambda implements ActionCallbackProvider {
    public final int kind;

    public AdapterLambda(int kind) {
        if (kind != 9) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object handle(Object item) {
        return Unit.INSTANCE;
    }
}
