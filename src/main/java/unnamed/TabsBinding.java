/*
 * Holds a tabs dialog's root and its tab strip as plain Views, set once in the constructor.
 */
package unnamed;

import android.view.View;

/**
 * A tabs dialog's views: its root and its tab strip.
 */
public final class TabsBinding {
    public final View root;
    public final View tabLayout;

    public TabsBinding(View root, View tabLayout) {
        this.root = root;
        this.tabLayout = tabLayout;
    }
}
