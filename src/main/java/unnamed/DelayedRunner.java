/*
 * Keeps a Handler bound to the main looper so work can be posted to the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main thread through its handler.
 */
public final class DelayedRunner {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
