/*
 * Holds a pager that must be set before refreshTabs is called; refreshTabs only schedules a new
 * layout pass.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * A dialog with tabs over a pager.
 */
public final class TabsDialog {
    public ViewPager viewPager;

    /** Redraws the tabs for the pager's page: the pager measures again, as its pages differ in height. */
    public final void refreshTabs() {
        viewPager.requestLayout();
    }
}
