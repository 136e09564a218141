// Stands in for AppCompat's PopupMenu: holds the row menu's item-click listener.
package unnamed;

public class ActionHolder {
    public KeywordMenuListener entry;
}
