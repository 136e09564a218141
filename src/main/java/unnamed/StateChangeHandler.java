/*
 * Bound function reference whose two-argument invoke picks a behaviour by index and applies it to
 * the stored receiver. Index 0 passes an int and a string to a TextIndexReceiver. Index 1 reacts
 * to a focus change on a FocusableElementNode. Any other index runs Repository.runScoped on a
 * StateOwner with an action and a continuation. Indices 0 and 1 return UnitValue.INSTANCE; the
 * rest return runScoped's result.
 */
package unnamed;

public final class StateChangeHandler extends BoundFunctionReference implements BinaryFunction {
    public final int index;

    public StateChangeHandler(int arity, Object receiver, Class owner, String name, String signature, int adapted, int flags, int index) {
        super(arity, receiver, owner, name, signature, adapted, flags);
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.receiver;
        switch (this.index) {
            case 0:
                String text = (String) first;
                // second must be a Number; its int value goes to receive ahead of the text.
                int intValue = ((Number) second).intValue();
                text.getClass();
                ((TextIndexReceiver) target).receive(intValue, text);
                return unit;
            case 1:
                FocusStatus previous = (FocusStatus) first;
                FocusStatus current = (FocusStatus) second;
                FocusableElementNode node = (FocusableElementNode) target;
                // Acts only on an attached node whose focus actually changed, comparing hasFocus
                // on the previous and current states.
                if (node.attached) {
                    boolean focused = current.hasFocus();
                    if (focused != previous.hasFocus()) {
                        // The focus callback, when set, learns the new value before the pin,
                        // observer and interaction updates.
                        ActionCallbackProvider actionCallbackProvider = node.focusCallback;
                        if (actionCallbackProvider != null) {
                            actionCallbackProvider.handle(focused);
                        }
                        if (focused) {
                            // On gaining focus, FocusRequestBlock is launched in the node's
                            // coroutine scope, then ObserverUtils.observe runs an IndexedAction
                            // bound to a fresh Request. Any PinnedHandle left in its value is
                            // acquired and kept on the node so it can be released when focus is
                            // lost.
                            CoroutineLauncher.launch(node.getCoroutineScope(), null, new FocusRequestBlock(node, null, 2), 3);
                            Request request = new Request();
                            ObserverUtils.observe(node, new IndexedAction(9, request, node));
                            PinnedHandle pinHandle = (PinnedHandle) request.value;
                            if (pinHandle != null) {
                                pinHandle.acquire();
                            } else {
                                pinHandle = null;
                            }
                            node.pinHandle = pinHandle;
                            LayoutNodeCoordinates coordinates = node.coordinates;
                            // The observer is told the coordinates only when they exist and their
                            // node is attached.
                            if (coordinates != null && coordinates.getNode().attached) {
                                FocusObserverNode observer = node.findObserver();
                                if (observer != null) {
                                    observer.onCoordinatesChanged(node.coordinates);
                                }
                            }
                        } else {
                            // On losing focus, the held pin is released and cleared, and the
                            // observer gets null coordinates.
                            PinnedHandle pinHandle = node.pinHandle;
                            if (pinHandle != null) {
                                pinHandle.release();
                            }
                            node.pinHandle = null;
                            FocusObserverNode observer = node.findObserver();
                            if (observer != null) {
                                observer.onCoordinatesChanged(null);
                            }
                        }
                        ContextUtils.invalidateSemantics(node);
                        InteractionEmitter source = node.interactionSource;
                        // With an interaction source, an open FocusEvent is closed by an
                        // UnfocusEvent before a new FocusEvent is emitted and stored, so at most
                        // one stays open. Losing focus only closes it.
                        if (source != null) {
                            FocusEvent focus = node.focusInteraction;
                            if (focused) {
                                if (focus != null) {
                                    node.emitInteraction(source, new UnfocusEvent(focus));
                                    node.focusInteraction = null;
                                }
                                FocusEvent newFocus = new FocusEvent();
                                node.emitInteraction(source, newFocus);
                                node.focusInteraction = newFocus;
                            } else if (focus != null) {
                                node.emitInteraction(source, new UnfocusEvent(focus));
                                node.focusInteraction = null;
                            }
                        }
                    }
                }
                return unit;
            case 2:
                ActionCallbackProvider action = (ActionCallbackProvider) first;
                ContinuationHandle continuation = (ContinuationHandle) second;
                return Repository.runScoped((StateOwner) target, action, continuation);
            default:
                ActionCallbackProvider action2 = (ActionCallbackProvider) first;
                ContinuationHandle continuation2 = (ContinuationHandle) second;
                return Repository.runScoped((StateOwner) target, action2, continuation2);
        }
    }
}
