package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A dialog with tabs over a pager.
 */
public final class TabsDialog {
    public ViewPager viewPager;

    /** Redraws the tabs for the pager's page. */
    public final void refreshTabs() {
        throw new UnsupportedOperationException("TabsDialog.refreshTabs is not brought in yet");
    }
}
