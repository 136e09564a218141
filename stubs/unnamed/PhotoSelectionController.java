// Stands in for the commons library's MyRecyclerViewAdapter: a list adapter whose items are selected by key in an action mode.
package unnamed;

import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

import org.fossify.commons.views.MyRecyclerView;

public abstract class PhotoSelectionController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity hostActivity;
    public final MyRecyclerView recyclerView;
    public final ActionCallbackProvider itemClick;
    public final LayoutInflater layoutInflater;
    public final LinkedHashSet<Integer> selectedHashes = new LinkedHashSet<>();
    public ActionMode actionMode;
    public int lastSelectedIndex = -1;

    public PhotoSelectionController(BaseActivity hostActivity, MyRecyclerView recyclerView, ActionCallbackProvider itemClick) {
        this.hostActivity = hostActivity;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        this.layoutInflater = hostActivity.getLayoutInflater();
    }

    public abstract void handleActionItem(int id);

    public abstract int getActionMenuResId();

    public abstract boolean isSelectable(int position);

    public abstract int findPositionByHash(int key);

    public abstract Integer getKeywordHashAt(int position);

    public abstract int getKeywordCount();

    public abstract void prepareActionMenu(Menu menu);

    /** Selects or deselects the item; the action mode closes once nothing is selected. */
    public void toggleItemSelection(int position, boolean select, boolean updateTitle) {
        if (select && !isSelectable(position)) {
            return;
        }
        Integer key = getKeywordHashAt(position);
        if (key == null || select == selectedHashes.contains(key)) {
            return;
        }
        if (select) {
            selectedHashes.add(key);
        } else {
            selectedHashes.remove(key);
        }
        notifyItemChanged(position);
        if (updateTitle) {
            updateTitle();
        }
        if (selectedHashes.isEmpty() && actionMode != null) {
            actionMode.finish();
        }
    }

    private void updateTitle() {
        if (actionMode != null) {
            actionMode.setTitle(selectedHashes.size() + " / " + getKeywordCount());
            actionMode.invalidate();
        }
    }

    /** A tap: in the action mode it flips the item's selection, otherwise it hands the item on. */
    public void onItemClicked(RecyclerView.ViewHolder holder, Object item) {
        int position = holder.getAdapterPosition();
        if (actionMode != null) {
            Integer key = getKeywordHashAt(position);
            toggleItemSelection(position, key != null && !selectedHashes.contains(key), true);
        } else {
            itemClick.handle(item);
        }
        lastSelectedIndex = position;
    }

    /** A long press starts the action mode with the item selected and lets a drag select more. */
    public void onItemLongClicked(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (actionMode == null) {
            actionMode = hostActivity.startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(getActionMenuResId(), menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    prepareActionMenu(menu);
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    handleActionItem(item.getItemId());
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    selectedHashes.clear();
                    actionMode = null;
                    lastSelectedIndex = -1;
                    notifyDataSetChanged();
                }
            });
        }
        toggleItemSelection(position, true, true);
        recyclerView.setDragSelectActive(position);
        lastSelectedIndex = position;
    }
}
