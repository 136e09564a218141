/*
 * Pairs a TabLayout with a mutable pendingSelection flag; neither is acted on here.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutHolder {
    public final TabLayout tabLayout;

    public TabLayoutHolder(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public boolean pendingSelection;
}
