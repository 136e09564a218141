// Stands in for Compose's PointerInputEventHandler (Compose is not on the class path).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(unnamed.PointerSession session, unnamed.ContinuationHandle completion);
}
