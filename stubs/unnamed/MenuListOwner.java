// Stands in for AppCompat's menu popup that owns a list adapter.
package unnamed;

public final class MenuListOwner {
    public final MenuModel menu;
    public final android.view.LayoutInflater inflater;

    public MenuListOwner(MenuModel menu, android.view.LayoutInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }
}
