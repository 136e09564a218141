// Stands in for AndroidX's API 29 window helpers.
package unnamed;

public final class WindowApi29 {
    public static void disableNavigationBarContrast(android.view.Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
