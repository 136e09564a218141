// Stands in for AndroidX's soft keyboard controller of API 30 and newer, which holds its view.
package unnamed;

import android.view.View;

public final class ViewHolderWrapper {
    public View view;

    public ViewHolderWrapper(View view) {
        this.view = view;
    }
}
