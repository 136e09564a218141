/*
 * Checks whether the launcher icon resource can be loaded, records the result in the app's
 * preferences and, when it cannot be loaded, shows the sideload prompt.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import ir.torvitia.smsmafia.R;

/**
 * Decides once whether this copy of the app was sideloaded: a copy whose own resources are missing
 * was repackaged. The answer is stored as app_sideloading_status, 1 for sideloaded and 2 for not.
 */
public final class SideloadGuard {
    /** Returns true when the copy is sideloaded and the prompt took over the activity. */
    public static boolean handle(Activity activity) {
        boolean sideloaded;
        try {
            // Loading the drawable is the test itself: a missing resource throws
            // NotFoundException, and the loaded drawable is discarded.
            activity.getResources().getDrawable(R.drawable.ic_launcher, activity.getTheme());
            sideloaded = false;
        } catch (Resources.NotFoundException e) {
            sideloaded = true;
        }
        // Written on each call, before the prompt appears; apply saves asynchronously.
        new AppPreferences(activity).prefs.edit().putInt("app_sideloading_status", sideloaded ? 1 : 2).apply();
        if (sideloaded) {
            new SideloadPrompt(activity, new ActionTask(1, activity));
        }
        return sideloaded;
    }
}
