/*
 * Static helpers that throw a chosen exception with a message, used where a failure must end the
 * current path. missingView is the one helper that only logs and does not throw. An instance is
 * also a window insets listener. Kind 1 pads a game screen, and any other kind throws when insets
 * arrive, not when the listener is built.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ir.torvitia.smsmafia.mafia.BaseGameActivity;
import android.util.Log;

/**
 * Static error helpers; an instance is a window insets listener picked by kind (1 pads a game
 * screen by the system bars).
 */
public final class LogUtils implements OnApplyWindowInsetsListener {
    /**
     * Read on each insets dispatch, not checked in the constructor.
     */
    public final int kind;

    public LogUtils(int kind) {
        this.kind = kind;
    }

    /** Throws IllegalArgumentException with the message. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws NullPointerException with the message, as a view binding does for a missing view. */
    public static void throwError(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 1:
                // The padding and returned insets both come from
                // BaseGameActivity.applySystemBarPadding.
                return BaseGameActivity.applySystemBarPadding(view, insets);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    /** Logs that a required view is missing; the caller throws. */
    public static void missingView(String name) {
        // Only logs under the tag "LogUtils", so code after this call keeps running.
        Log.e("LogUtils", "Missing required view: " + name);
    }

    public static void stateError(String message) {
        // Throws IllegalStateException; configError and fail below throw the same type.
        throw new IllegalStateException(message);
    }

    public static void configError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        // Throws IllegalArgumentException, as error above does.
        throw new IllegalArgumentException(message);
    }

    /** A view that a binding needs is missing: fails with its name. */
    public static void logError(String name) {
        throw new NullPointerException(name);
    }

    public static void raiseError(String message) {
        // Throws NullPointerException, as throwError and logError do.
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A function that never returns did return. */
    public static void unreachable() {
        // KotlinNothingValueException is the exception Kotlin uses when a Nothing-typed call
        // returns.
        throw new kotlin.KotlinNothingValueException();
    }
}
