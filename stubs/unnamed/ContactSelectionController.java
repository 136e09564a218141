// Stands in for the commons library's list adapter with a selection mode: a long press starts the contextual action bar and a drag selection, taps then toggle rows.
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

import org.fossify.commons.views.MyRecyclerView;

public abstract class ContactSelectionController extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final BaseActivity baseActivity;
    public final MyRecyclerView recyclerView;
    public final Resources resources;
    public final LayoutInflater layoutInflater;
    /** Runs when the list should be read again. */
    public final ActionListener onRefresh;
    /** Receives the item of a row tapped outside the selection mode. */
    public final ActionCallbackProvider itemClick;
    /** The selection ids (getIdAt) of the selected rows. */
    public final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    public int lastSelectedIndex = -1;
    public ActionMode actionMode;
    public final int textColor;
    public final float textSize;

    public ContactSelectionController(BaseActivity baseActivity, MyRecyclerView recyclerView, DiffUtil.ItemCallback diffCallback, ActionListener onRefresh, ActionCallbackProvider itemClick) {
        super(diffCallback);
        this.baseActivity = baseActivity;
        this.recyclerView = recyclerView;
        this.resources = baseActivity.getResources();
        this.layoutInflater = baseActivity.getLayoutInflater();
        this.onRefresh = onRefresh;
        this.itemClick = itemClick;
        TypedValue value = new TypedValue();
        baseActivity.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        this.textColor = value.resourceId != 0 ? baseActivity.getColor(value.resourceId) : value.data;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, resources.getDisplayMetrics());
    }

    public abstract void handleActionItem(int id);

    public abstract int getMenuLayoutRes();

    public abstract boolean isSelectable(int position);

    public abstract int getPositionForId(int key);

    public abstract Integer getIdAt(int position);

    public abstract int getMessageCount();

    public abstract void updateMenu(Menu menu);

    /** Selects or deselects the row; the bar's title counts the selection, and an empty one ends the mode. */
    public final void toggleItemSelection(int position, boolean select, boolean updateTitle) {
        if (!isSelectable(position)) {
            return;
        }
        Integer id = getIdAt(position);
        if (id == null || (select ? !selectedIds.add(id) : !selectedIds.remove(id))) {
            return;
        }
        if (select) {
            lastSelectedIndex = position;
        }
        notifyItemChanged(position);
        if (updateTitle) {
            updateTitle();
        }
        if (selectedIds.isEmpty()) {
            finishActMode();
        }
    }

    public final void startActMode() {
        if (actionMode == null) {
            baseActivity.startSupportActionMode(modeCallback);
        }
    }

    public final void finishActMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public final void refresh() {
        finishActMode();
        onRefresh.invoke();
    }

    private void updateTitle() {
        if (actionMode != null) {
            actionMode.setTitle(selectedIds.size() + " / " + getMessageCount());
            actionMode.invalidate();
        }
    }

    private final ActionMode.Callback modeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            mode.getMenuInflater().inflate(getMenuLayoutRes(), menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            updateMenu(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            handleActionItem(item.getItemId());
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            selectedIds.clear();
            lastSelectedIndex = -1;
            notifyDataSetChanged();
        }
    };
}
