/*
 * Drives a RecyclerView list with a contextual selection mode, built on two pieces of shared
 * state: selectedKeys and actionMode, whose non-null value marks the mode as running. A long press
 * calls startActMode, and the system then calls onCreateActionMode, which stores the mode and
 * inflates the subclass menu. toggleItemSelection adds the row's key, redraws that row and
 * retitles the bar; the bar's invalidate lets prepareActionMenu refresh the menu. Menu taps reach
 * handleActionItem. However the mode ends, onDestroyActionMode clears the selection and redraws
 * every row.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.fossify.commons.views.MyRecyclerView;

/**
 * A list adapter with a selection mode: a long press starts the contextual action bar, taps then
 * toggle rows, and the subclass acts on the selection. Rows are selected by an int key, kept in
 * selectedKeys (also named selectedIds and selectedHashes): by default the item's hashCode, with
 * conversation rows (RowHolder); subclasses that bind their own rows give the keys (getIdAt or
 * getKeywordHashAt) and let a drag select more. The subclasses name the hooks in three ways; each
 * name hands on to the next one.
 */
public abstract class BaseActionModeCallback extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Three names for the one activity passed in, so subclasses may use any of them.
     */
    public final BaseActivity activity, baseActivity, hostActivity;
    public final Resources resources;
    public final LayoutInflater layoutInflater;
    public final MyRecyclerView recyclerView;
    /** Runs when the list should be read again, such as after pinning. */
    public final ActionListener onRefresh;
    /** Receives the item of a row tapped outside the selection mode. */
    public final ActionCallbackProvider onItemClick, itemClick;
    /**
     * One set under three names. A change through any name is seen through all of them, and
     * insertion order is kept.
     */
    public final LinkedHashSet<Integer> selectedKeys = new LinkedHashSet<>(), selectedIds = selectedKeys, selectedHashes = selectedKeys;
    public final int textColor;
    public final float textSize;
    /**
     * The position of the row last tapped or selected; -1 means none, and onDestroyActionMode
     * resets it to -1.
     */
    public int lastSelectedIndex = -1;
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; the code uses this as its
     * test for being in the selection mode.
     */
    public ActionMode actionMode;

    private static final DiffUtil.ItemCallback<Object> CONVERSATIONS = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Rows match by thread id, so a conversation whose snippet or read state changed is
            // updated in place rather than removed and added again.
            return ((Conversation) oldItem).threadId == ((Conversation) newItem).threadId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Contents compare with equals, so a row is rebound only when the conversation value
            // differs.
            return oldItem.equals(newItem);
        }
    };

    /** A list of conversations, shown in this adapter's own rows. */
    public BaseActionModeCallback(BaseActivity activity, MyRecyclerView recyclerView, ActionListener onRefresh, ActionCallbackProvider onItemClick) {
        this(activity, recyclerView, CONVERSATIONS, onRefresh, onItemClick);
        // Only this constructor attaches the adapter to the list. The line must come after the
        // this(...) call, which Java requires to be first.
        recyclerView.setAdapter(this);
    }

    /** A list that the subclass holds itself, never submitted. */
    public BaseActionModeCallback(BaseActivity activity, MyRecyclerView recyclerView, ActionCallbackProvider itemClick) {
        // Uses a message diff callback built with kind 2; onRefresh stays null for these lists.
        this(activity, recyclerView, new MessageComparator(2), null, itemClick);
    }

    public BaseActionModeCallback(BaseActivity activity, MyRecyclerView recyclerView, DiffUtil.ItemCallback diffCallback, ActionListener onRefresh, ActionCallbackProvider itemClick) {
        super(diffCallback);
        this.activity = this.baseActivity = this.hostActivity = activity;
        this.resources = activity.getResources();
        this.layoutInflater = activity.getLayoutInflater();
        this.recyclerView = recyclerView;
        this.onRefresh = onRefresh;
        this.onItemClick = this.itemClick = itemClick;
        TypedValue value = new TypedValue();
        // With references resolved, resourceId is filled when the attribute points at a colour
        // resource; otherwise data holds the colour itself.
        activity.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        this.textColor = value.resourceId != 0 ? activity.getColor(value.resourceId) : value.data;
        // 16 sp in pixels for the current display; on a display whose text scale factor is 2, this
        // gives 32.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, resources.getDisplayMetrics());
    }

    public void handleActionItem(int id) {
        onActionItemClicked(id);
    }

    public void onActionItemClicked(int id) {
    }

    /**
     * Each hook name calls the next one down. A subclass overrides one of them, and overriding an
     * earlier name bypasses the later ones. The default of 0 from getMenuResId names no menu.
     */
    public int getActionMenuResId() {
        return getMenuLayoutRes();
    }

    public int getMenuLayoutRes() {
        return getMenuResId();
    }

    public int getMenuResId() {
        return 0;
    }

    /**
     * The same chain prepares the menu: prepareActionMenu calls updateMenu, which calls
     * onPrepareMenu, and onPrepareMenu does nothing by default.
     */
    public void prepareActionMenu(Menu menu) {
        updateMenu(menu);
    }

    public void updateMenu(Menu menu) {
        onPrepareMenu(menu);
    }

    public void onPrepareMenu(Menu menu) {
    }

    /**
     * Consulted only when selecting; any row may be deselected.
     */
    public boolean isSelectable(int position) {
        return true;
    }

    /** The key of the row at position, or null. */
    public Integer getKeywordHashAt(int position) {
        return getIdAt(position);
    }

    public Integer getIdAt(int position) {
        return getItem(position).hashCode();
    }

    /**
     * Ends in getItemKeyPosition, a linear search of the current list.
     */
    public int findPositionByHash(int key) {
        return getPositionForId(key);
    }

    public int getPositionForId(int key) {
        return getItemKeyPosition(key);
    }

    /** The count shown after the selection's in the bar's title; -1 shows the selection's alone. */
    public int getKeywordCount() {
        return getMessageCount();
    }

    public int getMessageCount() {
        // -1 means there is no total; see updateTitle for how the title uses it.
        return -1;
    }

    /** The selected items, in list order. */
    public final ArrayList getSelectedItems() {
        // Walks the current list rather than the key set. Keys of items no longer in the list are
        // skipped, and the result follows list order. Matching uses hashCode, the default key.
        ArrayList selected = new ArrayList();
        for (Object item : getCurrentList()) {
            if (selectedKeys.contains(item.hashCode())) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** The position of the item with this key, or -1. */
    public final int getItemKeyPosition(int key) {
        // Returns the first item whose hashCode equals key, so the worst case scans the whole
        // list.
        List list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).hashCode() == key) {
                return i;
            }
        }
        return -1;
    }

    public final void selectAll() {
        // Adds every item's hashCode without consulting isSelectable. notifyDataSetChanged is used
        // because any row may change.
        for (Object item : getCurrentList()) {
            selectedKeys.add(item.hashCode());
        }
        notifyDataSetChanged();
        updateTitle();
    }

    public final void startActMode() {
        // The guard keeps a second action mode from starting while one is running.
        if (actionMode == null) {
            activity.startActionMode(modeCallback);
        }
    }

    public final void finishActMode() {
        if (actionMode != null) {
            // Finishing leads to onDestroyActionMode, which clears the selection; with no mode
            // running, nothing happens.
            actionMode.finish();
        }
    }

    /** Leaves the selection mode once an action is done with. */
    public final void reset() {
        finishActMode();
    }

    public final void refresh() {
        // The mode ends, and the selection is cleared, before the list is reloaded through
        // onRefresh.
        finishActMode();
        onRefresh.invoke();
    }

    /** Selects or deselects the row; the bar's title counts the selection, and an empty one ends the mode. */
    public final void toggleItemSelection(int position, boolean select, boolean updateTitle) {
        // Only selecting checks isSelectable, so a row that became unselectable can still be
        // deselected.
        if (select && !isSelectable(position)) {
            return;
        }
        Integer key = getKeywordHashAt(position);
        // Returns without a redraw when the key is null or nothing changed, that is, when
        // selecting a key already held or removing one not held.
        if (key == null || (select ? !selectedKeys.add(key) : !selectedKeys.remove(key))) {
            return;
        }
        if (select) {
            lastSelectedIndex = position;
        }
        // Example: with keys {7, 9} selected, deselecting 9 redraws that row and retitles the bar
        // to 1. Deselecting 7 then empties the set and ends the mode.
        notifyItemChanged(position);
        if (updateTitle) {
            updateTitle();
        }
        if (selectedKeys.isEmpty()) {
            finishActMode();
        }
    }

    /** A tap: in the selection mode it flips the row's selection, otherwise it hands the item on. */
    public final void onItemClicked(RecyclerView.ViewHolder holder, Object item) {
        int position = holder.getBindingAdapterPosition();
        if (actionMode != null) {
            Integer key = getKeywordHashAt(position);
            // In the mode, the tap flips the row: a held key is deselected and a new one is
            // selected. A null key ends in toggleItemSelection's early return.
            toggleItemSelection(position, key != null && !selectedKeys.contains(key), true);
        } else {
            itemClick.handle(item);
        }
        // Recorded in both branches, so the last tapped row is remembered even outside the mode.
        lastSelectedIndex = position;
    }

    /** A long press starts the selection mode with the row selected and lets a drag select more. */
    public final void onItemLongClicked(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        startActMode();
        toggleItemSelection(position, true, true);
        // Hands the row to the recycler view's drag selection, so a drag from here selects more
        // rows.
        recyclerView.setDragSelectActive(position);
        lastSelectedIndex = position;
    }

    private void updateTitle() {
        if (actionMode != null) {
            int total = getKeywordCount();
            // Example: 3 selected with a total of 10 gives "3 / 10"; with a total of -1 it gives
            // "3".
            actionMode.setTitle(total == -1 ? String.valueOf(selectedKeys.size()) : selectedKeys.size() + " / " + total);
            // invalidate makes the system call onPrepareActionMode, so the menu is prepared again
            // for the new selection.
            actionMode.invalidate();
        }
    }

    private final ActionMode.Callback modeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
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
            actionMode = null;
            // Whatever ended the mode, the selection is cleared and every row is redrawn, so no
            // highlight remains.
            selectedKeys.clear();
            lastSelectedIndex = -1;
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is a conversation row; subclasses with other rows override this.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RowHolder) holder).bind((Conversation) getItem(position));
    }

    public final class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView snippet;
        final TextView date;
        final View pin;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.conversation_address);
            snippet = view.findViewById(R.id.conversation_body_short);
            date = view.findViewById(R.id.conversation_date);
            pin = view.findViewById(R.id.pin_indicator);
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // NO_POSITION comes when the row is no longer bound, such as during a removal
                // animation; the tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(this, getItem(position));
                }
            });
            view.setOnLongClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false reports the long press as not handled.
                    return false;
                }
                startActMode();
                // Unlike onItemLongClicked, this flips the row, so a long press on a selected row
                // deselects it. No drag selection starts here.
                toggleItemSelection(position, !selectedKeys.contains(getIdAt(position)), true);
                return true;
            });
        }

        void bind(Conversation conversation) {
            String name = conversation.title;
            // An empty or missing title falls back to the phone number.
            title.setText(name == null || name.isEmpty() ? conversation.phoneNumber : name);
            snippet.setText(conversation.snippet);
            // The stored date is in seconds; for example, 90 becomes 90000 ms.
            long millis = conversation.date * 1000L;
            // A conversation from today shows its time; an older one shows its date.
            date.setText(DateUtils.formatDateTime(activity, millis, DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
            // Unread conversations show the title and snippet in bold.
            Typeface style = conversation.read ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
            title.setTypeface(style);
            snippet.setTypeface(style);
            // Pinned ids are read from preferences on every bind and compared as decimal strings
            // of threadId.
            Set pinned = ActivityUtils.getConfig(activity).getPinnedConversations();
            pin.setVisibility(pinned.contains(String.valueOf(conversation.threadId)) ? View.VISIBLE : View.GONE);
            // Selected rows get a grey with an alpha of 0x40, about a quarter opaque. The key
            // checked is hashCode, the default key.
            itemView.setBackgroundColor(selectedKeys.contains(conversation.hashCode()) ? 0x40808080 : Color.TRANSPARENT);
        }
    }
}
