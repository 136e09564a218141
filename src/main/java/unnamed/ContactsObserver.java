/*
 * On any change to the observed content, runs every task in AppUtils.registry in turn, on the
 * thread of the handler given to the constructor. The observer itself keeps no state.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the device's contacts and runs the tasks registered with AppUtils.register on a change.
 */
public final class ContactsObserver extends ContentObserver {
    public ContactsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        for (ActionListener task : AppUtils.registry) {
            task.invoke();
        }
    }
}
