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
     * Both shared instances ignore the session and finish at once with the unit value, whatever
     * their id.
     */
    @Override
    public final Object invoke(PointerSession session, ContinuationHandle completion) {
        return UnitValue.INSTANCE;
    }
}
