/*
 * Writes a single boolean or int setting with apply, which saves in the background and does not
 * report failure.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes one setting.
 */
public final class PrefsUtils {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
