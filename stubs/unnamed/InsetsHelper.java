// Stands in for androidx's WindowCompat.getInsetsController: a window's insets controller, whose impl shows (refresh) and hides (clear) the system bars.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class InsetsHelper {
    public final Object impl;

    private InsetsHelper(Object impl) {
        this.impl = impl;
    }

    public static InsetsHelper controllerFor(View view, Window window) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        return new InsetsHelper(new PhoneLabelResolver() {
            @Override
            public void refresh() {
                controller.show(WindowInsetsCompat.Type.systemBars());
            }

            @Override
            public void clear() {
                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsetsCompat.Type.systemBars());
            }

            @Override
            public boolean isEnabled() {
                throw new UnsupportedOperationException("The system bars controller is not a switch");
            }

            @Override
            public boolean isChecked() {
                throw new UnsupportedOperationException("The system bars controller is not a switch");
            }

            @Override
            public void setEnabled(boolean enabled) {
                throw new UnsupportedOperationException("The system bars controller is not a switch");
            }

            @Override
            public void setChecked(boolean checked) {
                throw new UnsupportedOperationException("The system bars controller is not a switch");
            }
        });
    }
}
