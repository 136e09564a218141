// Stands in for AppCompat's MenuBuilder as a popup list reads it.
package unnamed;

public abstract class MenuModel {
    public MenuEntry expandedItem;
    public final java.util.ArrayList visibleItems = new java.util.ArrayList();

    /** Brings visibleItems up to date. */
    public abstract void refreshItems();
}
