/*
 * Closing callback for a dialog that only needs to end without further work.
 */
package unnamed;

import kotlin.Unit;

/**
 * A dialog's closing callback picked by kind: 9, after the blocking dialog of the conversation
 * list, has nothing left to do.
 */
public final class IndexCallback implements ActionListener {
    public final int kind;

    public IndexCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Returns Kotlin's Unit, as a Kotlin function type expects from a callback with no result.
        return Unit.INSTANCE;
    }
}
