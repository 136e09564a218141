// Stands in for Compose's Key values (the Android key code in the high 32 bits) and their comparison.
package unnamed;

public final class KeyCode {
    public static final int FLAGS = 0;
    public static final long SELECT = (long) android.view.KeyEvent.KEYCODE_DPAD_CENTER << 32;
    public static final long CONFIRM = (long) android.view.KeyEvent.KEYCODE_ENTER << 32;
    public static final long ACCEPT = (long) android.view.KeyEvent.KEYCODE_NUMPAD_ENTER << 32;
    public static final long TOGGLE = (long) android.view.KeyEvent.KEYCODE_SPACE << 32;

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
