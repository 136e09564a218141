// Stands in for the commons library's check of the PendingIntent mutability flags.
package unnamed;

import android.os.Build;

public final class PendingFlags {
    /** Whether PendingIntent takes the mutability flags (FLAG_MUTABLE exists from Android 12). */
    public static boolean supportsMutableFlag() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
