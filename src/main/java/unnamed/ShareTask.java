/*
 * Opens the system share chooser with a plain-text intent carrying the stored text; the
 * constructor accepts only kind 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares something with other apps, picked by kind: 1 shares a text.
 */
public final class ShareTask implements Runnable {
    public final String text;
    public final Activity activity;
    public final int kind;

    public ShareTask(String text, Activity activity, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.text = text;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type with EXTRA_TEXT lets any app that accepts sent text appear in the
        // chooser.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.text);
        // A null title leaves the chooser with its default heading.
        this.activity.startActivity(Intent.createChooser(intent, null));
    }
}
