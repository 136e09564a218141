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
        // Kind 3 is the text dialog's; the shared dialogs issue writes it.
        throw new UnsupportedOperationException("ActionSheetHandler kind " + kind + " is not brought in yet");
    }
}
