/*
 * Static helpers that need a Context. They map the app's permission ids to Android permissions and
 * check them, show toasts and errors, copy to the clipboard, and launch intents and the dialer.
 * queryCursor runs a content query with a per-row callback. The rest are the package-name gates
 * for paid features and blocked numbers.
 */
package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Telephony;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * Static helpers that act on a context: permissions, settings and comparisons.
 */
public final class ActivityUtils {
    /** The Android permission behind each of the app's permission ids. */
    public static String permissionName(int id) {
        // Only ids 5 and 9 are mapped; hasPermission with any other id throws rather than
        // returning false.
        switch (id) {
            case 5:
                return Manifest.permission.READ_CONTACTS;
            case 9:
                return Manifest.permission.CALL_PHONE;
            default:
                throw new IllegalArgumentException("Unknown permission id " + id);
        }
    }

    public static boolean hasPermission(Context context, int id) {
        return context.checkSelfPermission(permissionName(id)) == PackageManager.PERMISSION_GRANTED;
    }

    public static AppConfig getConfig(Context context) {
        // Builds a new AppConfig on every call; nothing is cached here.
        return new AppConfig(context);
    }

    /** Shows the message as a toast; length is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showToast(int length, Context context, String message) {
        android.widget.Toast.makeText(context, message, length).show();
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a null never equals a non-null; otherwise first.equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Shows the error as a long toast, posted to the main thread. */
    public static void showError(Context context, Throwable error) {
        // Posting lets callers on worker threads, such as queryCursor's failure path, show the
        // toast. The text is the error's toString, its class name and message.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show());
    }

    /** Puts the text on the clipboard as plain text. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text doubles as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** Starts the intent's activity; with no app to handle it, says so in a toast. */
    public static void launchActivityIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other failure of startActivity reaches
            // the caller.
            Toast.makeText(context, ir.torvitia.smsmafia.R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** The gate of blocking numbers from the lists: the paid features' gate, isFeatureAvailable. */
    public static boolean canBlockNumbers(Context context, boolean allowPro) {
        return isFeatureAvailable(context, allowPro);
    }

    /**
     * The gate of the paid features (blocked keywords and numbers): a purchase check. Only a pro
     * build of the app, one whose package id (less ".debug") ends in ".pro", has them, and only
     * when allowPro is set; no purchase is recorded anywhere else, so every other copy is unpaid.
     */
    public static boolean isFeatureAvailable(Context context, boolean allowPro) {
        String packageId = context.getPackageName();
        // For example, a package id ending in .pro.debug is cut to one ending in .pro and passes.
        // One ending in .debug alone does not.
        if (packageId.endsWith(".debug")) {
            packageId = packageId.substring(0, packageId.length() - ".debug".length());
        }
        // Joined with &&, so allowPro false always gives false, whatever the build.
        return allowPro && packageId.endsWith(".pro");
    }

    /** The text of a string resource. */
    public static String resolveString(Context context, int id) {
        return context.getString(id);
    }

    public static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The screen density: pixels per density-independent pixel. */
    public static float getDensity(Context context) {
        // For example, a density of 2.0 makes 16 dp span 32 pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    /** Opens the dialer with the number. */
    public static void launchNumber(Context context, String number) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // checked here.
        launchActivityIntent(context, new Intent(Intent.ACTION_DIAL, android.net.Uri.fromParts("tel", number, null)));
    }

    /** The empty serializers module. */
    public static final RequestOptions defaultOptions = new RequestOptions();

    /** Whether the app may read the device's blocked numbers: Android lets only the default SMS app. */
    public static boolean canAccessBlockedNumbers(Context context) {
        // False whenever another app is the default SMS app, or when none is set and the lookup
        // gives null.
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /**
     * Runs the callback on each row of the query, in the provider's order. Each set bit of
     * defaults takes its argument's default: 4 no selection, 8 no selection arguments, 32 errors
     * not shown.
     */
    public static void queryCursor(Context context, android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, boolean showErrors, ActionCallbackProvider callback, int defaults) {
        // For example, defaults of 12 (4 plus 8) drops both the selection and its arguments, so
        // every row under the uri is visited.
        if ((defaults & 4) != 0) {
            selection = null;
        }
        if ((defaults & 8) != 0) {
            selectionArgs = null;
        }
        if ((defaults & 32) != 0) {
            showErrors = false;
        }
        // Try-with-resources closes the cursor even when the callback throws, and a null cursor
        // counts as no rows.
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                callback.handle(cursor);
            }
        } catch (Exception e) {
            // Any failure, in the query or the callback, ends the loop. Rows already handled stay
            // handled, and the error is shown only if showErrors survived the defaults.
            if (showErrors) {
                showError(context, e);
            }
        }
    }

    /** Shows the string resource in a toast of the length (0 short, 1 long). */
    public static void toast(Context context, int id, int length) {
        // Unlike showError this is not posted, so it must be called on a thread with a Looper.
        Toast.makeText(context, id, length).show();
    }

    /** Keeps the second error on the first as a suppressed one. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        // Throwable.addSuppressed throws when an error is added to itself, so that case is
        // skipped.
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
