// Stands in for Compose's FocusableNode state as its focus change handler reads it.
package unnamed;

public abstract class FocusableElementNode extends BaseNode {
    public ActionCallbackProvider focusCallback;
    public PinnedHandle pinHandle;
    public LayoutNodeCoordinates coordinates;
    public InteractionEmitter interactionSource;
    public FocusEvent focusInteraction;

    public abstract CoroutineScopeType getCoroutineScope();

    public abstract FocusObserverNode findObserver();

    public abstract void emitInteraction(InteractionEmitter source, Object interaction);
}
