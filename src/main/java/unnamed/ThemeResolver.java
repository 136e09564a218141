/*
 * Theme helpers that read the stored preferences through AppConfig and apply them to a screen or a
 * bundle. getBaseColor and updateTheme read the same background_color key, so one stored colour
 * serves both as the reported base colour and, for a shared theme on an Activity, as the window
 * background. hasFontFile only looks in the fonts folder under the app's private files directory,
 * and bundleOf is a standalone converter with no shared state.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;

/**
 * Applies the app's theme before a screen opens.
 */
public final class ThemeResolver {
    /**
     * The launch's theme step: a theme that another app shares is applied (SwitchLambda kind 8),
     * then the callback runs. The code names no app that shares one, so there is no snapshot and
     * the stored theme is shown as it is.
     */
    public static void apply(Activity activity, ActionListener callback) {
        new SwitchLambda(8, activity, callback).handle(null);
    }

    /** The screens' background colour: the stored theme's, or white. */
    public static int getBaseColor(android.content.Context context) {
        // The default is opaque white in ARGB, so a missing key still gives a visible colour
        // rather than a transparent 0.
        return new AppConfig(context).prefs.getInt("background_color", 0xFFFFFFFF);
    }

    /** Whether the custom font file is in the app's fonts folder. */
    public static boolean hasFontFile(Context context, String fileName) {
        // isFile is false both when the file is missing and when the name points at a directory.
        return new java.io.File(new java.io.File(context.getFilesDir(), "fonts"), fileName).isFile();
    }

    /** The launcher icon of the stored colour: the app declares one icon only, so it stays. */
    public static void checkAppIconColor(Context context) {
    }

    /** Shows the stored theme: a screen's window takes the stored background colour of a shared theme. */
    public static void updateTheme(Context context) {
        android.content.SharedPreferences prefs = new AppConfig(context).prefs;
        // All three checks must pass: a non-Activity context such as the application has no
        // window, and the contains check means the 0 fallback below is never actually used.
        if (context instanceof Activity && prefs.getBoolean("is_using_shared_theme", false) && prefs.contains("background_color")) {
            ((Activity) context).getWindow().getDecorView().setBackgroundColor(prefs.getInt("background_color", 0));
        }
    }

    /** A bundle of the pairs; a value of a type a bundle can't hold is a fault. */
    public static android.os.Bundle bundleOf(ValuePair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (ValuePair pair : pairs) {
            Object value = pair.second;
            if (value == null) {
                // A null value has no type to dispatch on, so it is stored as a null string under
                // its key.
                bundle.putString(pair.first, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(pair.first, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(pair.first, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(pair.first, (Long) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(pair.first, (CharSequence) value);
            } else if (value instanceof android.os.Bundle) {
                // Bundle is itself Parcelable, so this branch must stay above the Parcelable one
                // or nested bundles would go through putParcelable.
                bundle.putBundle(pair.first, (android.os.Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(pair.first, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                // Types without their own branch land here when serializable: a Double, for
                // example, is a Number and so is stored with putSerializable, not as a primitive.
                bundle.putSerializable(pair.first, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.first + "\"");
            }
        }
        return bundle;
    }
}
