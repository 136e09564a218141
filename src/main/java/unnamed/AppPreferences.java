/*
 * A subclass with no members of its own; it reads and writes exactly what AppConfig does.
 */
package unnamed;

import android.content.Context;

/**
 * The same settings as AppConfig, under the name the launch code uses.
 */
public final class AppPreferences extends AppConfig {
    public AppPreferences(Context context) {
        super(context);
    }
}
