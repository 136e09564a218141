// Stands in for AppCompat's ResourceManagerInternal, handing on to it.
package unnamed;

public final class DrawableResourceManager {
    public static final android.graphics.PorterDuff.Mode DEFAULT_TINT_MODE = android.graphics.PorterDuff.Mode.SRC_IN;
    private static DrawableResourceManager instance;
    public DrawableManagerHooks hooks;

    public static synchronized DrawableResourceManager get() {
        if (instance == null) {
            instance = new DrawableResourceManager();
        }
        return instance;
    }

    public synchronized android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static synchronized android.graphics.PorterDuffColorFilter getPorterDuffColorFilter(int color, android.graphics.PorterDuff.Mode mode) {
        return androidx.appcompat.widget.ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
