/*
 * Meant to run off the UI thread. It searches the cursor for the number's contact, closes the
 * cursor, falls back to a contact built from the bare number, and delivers the result on the UI
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;

import org.fossify.commons.models.SimpleContact;

/**
 * Finds the contact of a number in the contacts cursor, or makes one of the bare number, and hands
 * it to the callback on the main thread.
 */
public final class NumberLookupTask implements Runnable {
    public final Activity activity;
    public final Cursor cursor;
    public final ActionCallbackProvider callback;
    public final String number;

    public NumberLookupTask(Activity activity, Cursor cursor, ActionCallbackProvider callback, String number) {
        this.activity = activity;
        this.cursor = cursor;
        this.callback = callback;
        this.number = number;
    }

    @Override
    public void run() {
        // The search has to finish before the cursor is closed. The task closes the cursor
        // whatever the search found, so the caller must not use the cursor afterwards.
        SimpleContact found = CursorUtils.findContact(this.cursor, this.number);
        if (this.cursor != null) {
            this.cursor.close();
        }
        // When the search finds nothing, the callback gets a contact built only from the number.
        SimpleContact contact = found != null ? found : CursorUtils.contactOfNumber(this.number);
        // The callback is posted to the UI thread, so it may update views.
        this.activity.runOnUiThread(() -> this.callback.handle(contact));
    }
}
