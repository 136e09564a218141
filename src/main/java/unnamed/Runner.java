/*
 * Serves the thread screen through two entry points: invoke reloads the messages for kind 1, and
 * handle renames the conversation for kind 2. Calling either entry with any other kind throws.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import kotlin.Unit;

/**
 * The thread screen's callbacks, picked by kind: 1 reads the messages again, 2 gives the
 * conversation the new title.
 */
public final class Runner implements ActionListener, ActionCallbackProvider {
    public final ThreadActivity activity;
    public final int kind;

    public Runner(ThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.activity.updateThread();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    @Override
    public Object handle(Object value) {
        switch (this.kind) {
            case 2: {
                ThreadActivity activity = this.activity;
                // Read on the calling thread before the hand-off, so the rename works on the
                // conversation as it stood when the title was given.
                Conversation conversation = activity.conversation;
                String title = (String) value;
                AppUtils.runInBackground(() -> {
                    Conversation renamed = Repository.rename(activity, conversation, title);
                    // Android views may be touched only from the main thread, so the new
                    // conversation is stored and the title redrawn there.
                    activity.runOnUiThread(() -> {
                        activity.conversation = renamed;
                        activity.refreshTitle();
                    });
                });
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
