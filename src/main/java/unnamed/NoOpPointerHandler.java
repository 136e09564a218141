package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler DEFAULT = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler ALTERNATE = new NoOpPointerHandler(1);
    public final int id;

    public NoOpPointerHandler(int id) {
        this.id = id;
    }

    /**
     * Both shared instances ignore the session and finish at once with the unit value. id is read
     * but does not change the result.
     */
    @Override
    public final Object invoke(PointerSession session, ContinuationHandle completion) {
        int unused = this.id;
        return UnitValue.INSTANCE;
    }
}
