package unnamed;

import android.view.View;

public abstract interface LayoutChangeListener extends ScrollParent {
    /**
     * Receives the view, five int values and an int array.
     */
    public abstract void onBoundsChanged(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
