// Stands in for AppCompat's ListMenuItemView.
package unnamed;

public interface MenuEntryView {
    void bind(MenuEntry item);
}
