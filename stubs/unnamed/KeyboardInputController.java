// Stand-in for Compose's Android text input service: queues input commands for one view and drains them on the next frame.
package unnamed;

import android.view.View;

public final class KeyboardInputController {
    public final View view;
    public final PermissionDialog inputHandler;
    public final ObjectVector commandQueue = new ObjectVector();
    public Runnable pendingTask;

    public KeyboardInputController(View view, PermissionDialog inputHandler) {
        this.view = view;
        this.inputHandler = inputHandler;
    }

}
