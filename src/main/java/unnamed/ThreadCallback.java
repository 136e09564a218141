/*
 * One callback object serves several bodies, chosen by the kind fixed at construction, so the real
 * type of owner depends on the kind. handle serves the kinds that take an argument and invoke
 * serves the one that does not. Each method throws IllegalArgumentException for any kind it lacks,
 * so kind 6 must go through invoke.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The thread screen's callbacks, picked by kind: 1 gives a message's text, 2 deletes the selected
 * messages once confirmed (the argument tells to skip the recycle bin), 6 hides the keyboard when
 * the list is dragged.
 */
public final class ThreadCallback implements ActionCallbackProvider, ActionListener {
    public final Object owner;
    public final int kind;

    public ThreadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object handle(Object value) {
        switch (this.kind) {
            case 1:
                return ((MessageItem) value).body;
            case 2: {
                ThreadMessageAdapter adapter = (ThreadMessageAdapter) this.owner;
                List<MessageItem> selected = new ArrayList<>();
                // Items that are not MessageItem are dropped, so the list passed on holds only
                // messages.
                for (Object item : adapter.getSelectedMessages()) {
                    if (item instanceof MessageItem) {
                        selected.add((MessageItem) item);
                    }
                }
                // The recycle bin is used only when the setting is on, allowDelete is false and
                // the argument is false; a null argument throws on unboxing.
                boolean toRecycleBin = Repository.getConfig(adapter.baseActivity).getUseRecycleBin() && !adapter.allowDelete && !((Boolean) value);
                adapter.listener.deleteMessages(selected, toRecycleBin);
                // Action mode ends only after the delete call, which has already received its own
                // copy of the selection.
                adapter.finishActMode();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6: {
                ThreadActivity activity = (ThreadActivity) this.owner;
                if (activity.keyboardOpen) {
                    KeyboardUtils.hideKeyboard(activity);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
