// Stands in for AndroidX's AccessibilityViewCommand.
package unnamed;

import android.view.View;

public interface ViewCommand {
    boolean slideOut(View view);
}
