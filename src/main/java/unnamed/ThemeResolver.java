package unnamed;

import android.content.Context;
import android.app.Activity;

/**
 * Applies the app's theme before a screen opens.
 */
public final class ThemeResolver {
    public static void apply(Activity activity, ActionListener callback) {
        callback.invoke();
    }

    /** The screens' background colour: the stored theme's, or white. */
    public static int getBaseColor(android.content.Context context) {
        return new AppConfig(context).prefs.getInt("background_color", 0xFFFFFFFF);
    }

    /** Whether the custom font file is in the app's fonts folder. */
    public static boolean hasFontFile(Context context, String fileName) {
        return new java.io.File(new java.io.File(context.getFilesDir(), "fonts"), fileName).isFile();
    }

    /** The launcher icon of the stored colour: the app declares one icon only, so it stays. */
    public static void checkAppIconColor(Context context) {
    }

    /** Shows the stored theme: a screen's window takes the stored background colour of a shared theme. */
    public static void updateTheme(Context context) {
        android.content.SharedPreferences prefs = new AppConfig(context).prefs;
        if (context instanceof Activity && prefs.getBoolean("is_using_shared_theme", false) && prefs.contains("background_color")) {
            ((Activity) context).getWindow().getDecorView().setBackgroundColor(prefs.getInt("background_color", 0));
        }
    }
}
