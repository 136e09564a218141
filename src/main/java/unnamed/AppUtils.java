/*
 * Runs work off the main thread through one single-thread executor and holds the listener lists
 * that other code uses. Every callback overload ends in runInBackground(Runnable), which decides
 * by the calling thread. Tasks from the main thread queue on the executor and run one at a time,
 * in the order they were submitted. Tasks from any other thread run at once on that thread.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work, and the tasks that run when the device's contacts change.
 */
public final class AppUtils {
    public static final ArrayList entries = new ArrayList();
    /** Tasks that ContactsObserver runs on every change of the contacts. */
    public static final ArrayList<ActionListener> registry = new ArrayList<>();
    /**
     * There is one worker thread, so queued tasks never overlap and they finish in the order they
     * were queued.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    /** Runs the task off the main thread; a caller already off it runs the task in place. */
    public static void runInBackground(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread. A background thread
        // without a looper gets null here and runs the task directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            background.execute(task);
        } else {
            task.run();
        }
    }

    public static void register(ActionListener task) {
        registry.add(task);
    }

    /** Runs the callback off the main thread, as runInBackground does. */
    public static void runAsync(ActionListener task) {
        // The cast makes the call resolve to the Runnable overload instead of an ActionListener
        // one.
        runInBackground((Runnable) task::invoke);
    }

    public static void runInBackground(ActionListener task) {
        runInBackground((Runnable) task::invoke);
    }

    /** Whether the system has a screen where the user grants exact alarms (Android 12 on). */
    public static boolean supportsExactAlarmRequest() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S;
    }

    public static void runTask(ActionListener task) {
        runInBackground(task);
    }
}
