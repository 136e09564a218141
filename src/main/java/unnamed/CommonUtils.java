/*
 * Two unrelated static helpers: one writes a boolean preference through apply, and the other
 * rewrites packed Compose changed flags.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A composable's changed flags as it hands them to the composables it calls: of each 3-bit
     * group, a "same" or "different" bit becomes the matching certain state (Compose's
     * updateChangedFlags).
     */
    public static int changedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        // In each 3-bit group, bit 0 is kept and bits 2..1 are rebuilt: 2 stays 2, 4 becomes 2,
        // and 6 stays 6. Bits 30 and 31 pass through unchanged.
        return (flags & ~0x36DB6DB6) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }
}
