/*
 * Receives a dialog once it is shown and returns UnitValue.INSTANCE for every kind, leaving the
 * dialog as it is. The kind and target given at construction are kept in public final fields.
 */
package unnamed;

/**
 * A callback that gets a shown dialog, picked by kind; target is the MultiPurposeHandler whose
 * dialog it serves.
 */
public final class ActionSheetHandler implements ActionCallbackProvider {
    public final int kind;
    public final MultiPurposeHandler target;

    public ActionSheetHandler(int kind, MultiPurposeHandler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object handle(Object dialog) {
        // Kind 3, the permission text dialog: once shown it needs nothing more; its buttons act.
        return UnitValue.INSTANCE;
    }
}
