/*
 * Runs one of three fixed actions on a target given at construction, chosen by kind. invoke casts
 * the target to the type that kind needs, so a mismatched kind and target fail with a
 * ClassCastException only when invoked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import ir.torvitia.smsmafia.CoreApp;
import ir.torvitia.smsmafia.activities.MainActivity;
import kotlin.Unit;

/**
 * The launch code's callbacks, picked by kind: 1 closes the activity, 6 clears the app's contact
 * cache, 9 opens the messenger's main screen in place of the activity.
 */
public final class ActionTask implements ActionListener {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // An unknown kind is accepted at construction and rejected only here.
        switch (kind) {
            case 1:
                ((Activity) target).finish();
                break;
            case 6:
                ((CoreApp) target).lruCache.evictAll();
                break;
            case 9:
                Activity activity = (Activity) target;
                // The main screen is started before finish, so it takes this activity's place.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
