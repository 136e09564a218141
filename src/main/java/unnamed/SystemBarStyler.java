/*
 * Colors a window's status and navigation bars and sets the matching light-bar appearance through
 * a BarAppearanceController. If the light appearance is requested but there is no controller, or
 * the flag did not take effect, the color is first passed through a transform supplied by the
 * caller. The long color is turned into an ARGB int with StringUtils.toArgb before the window
 * receives it.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarStyler {
    public final BarAppearanceController barController;
    public final Window window;

    public SystemBarStyler(View view, Window window) {
        this.window = window;
        // The controller needs a window. With a null window it stays null, and every appearance
        // call and color write is skipped.
        this.barController = window != null ? new BarAppearanceController(view, window) : null;
    }

    /**
     * Status bar shortcut that uses DarkColorTransform.DEFAULT as the transform.
     */
    public static void setStatusBarColor(SystemBarStyler systemBarStyler, long color, boolean forceDarkAppearance) {
        systemBarStyler.applyStatusBarColor(color, forceDarkAppearance, DarkColorTransform.DEFAULT);
    }

    public final void applyNavigationBarColor(long color, boolean forceDarkAppearance, ActionCallbackProvider forceDarkAppearancePreview) {
        boolean useTransform;
        BarAppearanceController barController = this.barController;
        if (barController != null) {
            ((BarAppearanceImpl) barController.impl).setLightNavigationBars(forceDarkAppearance);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = this.window;
        if (sdkInt >= 29 && window != null) {
            WindowApi29.disableNavigationBarContrast(window);
        }
        if (window != null) {
            // The color is transformed when the requested bar appearance could not be applied.
            if (forceDarkAppearance && (barController == null || !((BarAppearanceImpl) barController.impl).isLightNavigationBars())) {
                useTransform = true;
            } else {
                useTransform = false;
            }
            // The check reads the flag back from the controller rather than assuming the set call
            // above worked; the transform's ColorValue result then replaces the color.
            if (useTransform) {
                color = ((ColorValue) forceDarkAppearancePreview.handle(new ColorValue(color))).value;
            }
            window.setNavigationBarColor(StringUtils.toArgb(color));
        }
    }

    public final void applyStatusBarColor(long color, boolean forceDarkAppearance, ActionCallbackProvider forceDarkAppearancePreview) {
        boolean useTransform;
        BarAppearanceController barController = this.barController;
        if (barController != null) {
            ((BarAppearanceImpl) barController.impl).setLightStatusBars(forceDarkAppearance);
        }
        Window window = this.window;
        if (window != null) {
            // Same rule as for the navigation bar, but using the status bar flag.
            if (forceDarkAppearance && (barController == null || !((BarAppearanceImpl) barController.impl).isLightStatusBars())) {
                useTransform = true;
            } else {
                useTransform = false;
            }
            if (useTransform) {
                color = ((ColorValue) forceDarkAppearancePreview.handle(new ColorValue(color))).value;
            }
            window.setStatusBarColor(StringUtils.toArgb(color));
        }
    }
}
