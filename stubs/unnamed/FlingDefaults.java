// Stands in for Compose's fling defaults: the platform's scroll friction.
package unnamed;

import android.view.ViewConfiguration;

public final class FlingDefaults {
    public static final float friction = ViewConfiguration.getScrollFriction();
}
