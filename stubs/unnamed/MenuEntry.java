// Stands in for AppCompat's MenuItemImpl.
package unnamed;

public interface MenuEntry {
}
