/*
 * Lists the owner's visible menu entries while leaving out the expanded entry. updateSelection
 * finds that entry's index, getCount drops one from the total, and getItem shifts later positions
 * past the gap. notifyDataSetChanged recomputes the index before notifying observers, and each
 * query refreshes the menu's items first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.torvitia.smsmafia.R;
import java.util.ArrayList;

public final class SelectableItemAdapter extends BaseAdapter {
    public final MenuListOwner owner;
    public int selectedIndex = -1;

    public SelectableItemAdapter(MenuListOwner menuListOwner) {
        this.owner = menuListOwner;
        // Computed at once so that getCount and getItem are correct before any notification.
        updateSelection();
    }

    /**
     * Scans by reference; leaves -1 when nothing is expanded or the expanded entry is not visible.
     */
    public final void updateSelection() {
        MenuModel menu = owner.menu;
        MenuEntry selectedItem = menu.expandedItem;
        if (selectedItem != null) {
            menu.refreshItems();
            ArrayList visibleItems = menu.visibleItems;
            int size = visibleItems.size();
            for (int i = 0; i < size; i++) {
                if ((MenuEntry) visibleItems.get(i) == selectedItem) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        selectedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int position) {
        MenuModel menu = owner.menu;
        menu.refreshItems();
        ArrayList visibleItems = menu.visibleItems;
        int selectedIndex = this.selectedIndex;
        // The selected item is hidden, so later positions shift by one
        if (selectedIndex >= 0 && position >= selectedIndex) {
            position++;
        }
        // E.g. with selectedIndex 2, position 2 returns visibleItems[3], and position 1 returns
        // visibleItems[1].
        return (MenuEntry) visibleItems.get(position);
    }

    @Override
    public final int getCount() {
        MenuModel menu = owner.menu;
        menu.refreshItems();
        int total = menu.visibleItems.size();
        if (selectedIndex < 0) {
            return total;
        }
        // One fewer than visible, matching the position shift in getItem.
        return total - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A view is inflated only when none is recycled; the cast below needs the layout's
            // root to be a MenuEntryView.
            view = owner.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        MenuEntryView itemView = (MenuEntryView) view;
        MenuEntry item = getItem(position);
        itemView.bind(item);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is recomputed first so that observers reading getCount see the new selection.
        updateSelection();
        super.notifyDataSetChanged();
    }
}
