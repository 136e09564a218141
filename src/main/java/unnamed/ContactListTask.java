/*
 * Blocks a thread's phone numbers off the UI thread and then closes the thread's screen. Only kind
 * 0 is handled; any other kind throws before any work starts.
 */
package unnamed;

import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.List;

import kotlin.Unit;

/**
 * Acts on the thread's numbers once confirmed, picked by kind: 0 blocks them and leaves the thread.
 */
public final class ContactListTask implements ActionListener {
    public final List numbers;
    public final ThreadActivity activity;
    public final int kind;

    public ContactListTask(List numbers, ThreadActivity activity, int kind) {
        this.numbers = numbers;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 0) {
            throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
        ThreadActivity activity = this.activity;
        List numbers = this.numbers;
        AppUtils.runInBackground(() -> {
            for (Object number : numbers) {
                Repository.blockNumber(activity, (String) number);
            }
            // finish is posted to the UI thread only after the loop, so the screen closes once
            // every number has been blocked.
            activity.runOnUiThread(activity::finish);
        });
        return Unit.INSTANCE;
    }
}
