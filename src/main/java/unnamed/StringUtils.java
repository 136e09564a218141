/*
 * Static helpers for text, ids, colours and hashes, plus a shared list of refresh callbacks that
 * notifyRefresh posts to the main thread.
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Run when the dialog of the settings' unlock row closes (ValueProvider kind 25): the purchase
     * check keeps no state between tries in this copy, so there is nothing to clear.
     */
    public static void reset() {
    }

    /**
     * Null arguments become the text "null", as Java's string joining does.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }

    /** Whether the sender is a name rather than a number that can be called, such as "BANK" or "Info2". */
    public static boolean isSpecialNumber(String number) {
        // A single letter is enough: "12A" gives true and "+1 555" gives false; a null number
        // throws NullPointerException.
        return number.chars().anyMatch(Character::isLetter);
    }

    /** What the open screens run when the messages change; they add and remove themselves. */
    public static final java.util.concurrent.CopyOnWriteArrayList<Runnable> refreshListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Tells the open screens that the messages changed; each refreshes on the main thread. */
    public static void notifyRefresh() {
        // Posting puts each listener on the main thread's queue, so it runs later there even when
        // notifyRefresh is called from a background thread.
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The copy-on-write list iterates over a snapshot, so a screen that removes itself while
        // this loop runs causes no error.
        for (Runnable listener : refreshListeners) {
            handler.post(listener);
        }
    }

    public static long now() {
        // Wall-clock time, which jumps if the device clock is changed.
        return System.currentTimeMillis();
    }

    /** A list row's stable id: the row kind in the top byte, the value below it. */
    public static long combineIds(int kind, long value) {
        // Only kind's low 8 bits survive and value loses its top byte: kind 3 with value 42 gives
        // 0x030000000000002A.
        return ((long) kind << 56) | (value & 0x00FFFFFFFFFFFFFFL);
    }

    /** Appends the number and the closing character and returns the text. */
    public static String finish(StringBuilder builder, int value, char end) {
        // A builder holding "w=" with 3 and ';' returns "w=3;", and the builder keeps the appended
        // text.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The number without its separators, as Android compares numbers. */
    public static String normalizePhoneNumber(String number) {
        return android.telephony.PhoneNumberUtils.normalizeNumber(number);
    }

    /** The ARGB int of a packed sRGB colour, which keeps it in the high 32 bits. */
    public static int toArgb(long color) {
        // For 0xFF00FF0000000000L the result is 0xFF00FF00; the low 32 bits of the packed value
        // are dropped.
        return (int) (color >>> 32);
    }

    /** Appends the number and the closing character and returns the text. */
    public static String finish(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** (hash + the float's hash) times the multiplier. */
    public static int mixFloat(int hash, float value, int multiplier) {
        // Float.hashCode(0f) is 0, so mixFloat(7, 0f, 31) gives 217; overflow wraps as int
        // arithmetic does.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends the value and the end to the builder and returns the text. */
    public static String appendAndBuild(String value, String end, StringBuilder builder) {
        return builder.append(value).append(end).toString();
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence as literal text, not as a pattern.
        return text.replace(oldValue, newValue);
    }

    /** Compose's update of a node's composite key hash: remembers it and hands it to the node's setter. */
    public static void updateCompositeKeyHash(int keyHash, TreeComposer composer, int value, NodeUpdateAction setter) {
        composer.updateRememberedValue(keyHash);
        composer.set(setter, value);
    }
}
