// Stands in for AppCompat's MenuBuilder.Callback: a popup menu's item and close hooks.
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemClicked(ActionMenu menu, MenuItem item);

    void onDismissed(ActionMenu menu);
}
