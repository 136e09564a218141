// Stands in for WindowInsetsControllerCompat's implementation, handing on to WindowInsetsControllerCompat.
package unnamed;

public final class BarAppearanceImpl {
    public final androidx.core.view.WindowInsetsControllerCompat controller;

    public BarAppearanceImpl(androidx.core.view.WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }

    public boolean isLightNavigationBars() {
        return controller.isAppearanceLightNavigationBars();
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public boolean isLightStatusBars() {
        return controller.isAppearanceLightStatusBars();
    }
}
