package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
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
 * A list of conversations with a selection mode: a long press starts the contextual action bar,
 * taps then toggle rows, and the subclass acts on the selection. Rows are selected by their
 * conversation's hashCode, which is kept in selectedKeys.
 */
public abstract class BaseActionModeCallback extends ListAdapter<Object, BaseActionModeCallback.RowHolder> {
    public final BaseActivity activity;
    public final Resources resources;
    public final MyRecyclerView recyclerView;
    /** Runs when the list should be read again, such as after pinning. */
    public final ActionListener onRefresh;
    /** Receives the conversation of a row tapped outside the selection mode. */
    public final ActionCallbackProvider onItemClick;
    public final LinkedHashSet<Integer> selectedKeys = new LinkedHashSet<>();
    public ActionMode actionMode;

    public BaseActionModeCallback(BaseActivity activity, MyRecyclerView recyclerView, ActionListener onRefresh, ActionCallbackProvider onItemClick) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((Conversation) oldItem).threadId == ((Conversation) newItem).threadId;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.activity = activity;
        this.resources = activity.getResources();
        this.recyclerView = recyclerView;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        recyclerView.setAdapter(this);
    }

    public abstract void onActionItemClicked(int id);

    public abstract int getMenuResId();

    public abstract void onPrepareMenu(Menu menu);

    /** The selected conversations, in list order. */
    public final ArrayList getSelectedItems() {
        ArrayList selected = new ArrayList();
        for (Object item : getCurrentList()) {
            if (selectedKeys.contains(item.hashCode())) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** The position of the conversation with this key, or -1. */
    public final int getItemKeyPosition(int key) {
        List list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).hashCode() == key) {
                return i;
            }
        }
        return -1;
    }

    public final void selectAll() {
        for (Object item : getCurrentList()) {
            selectedKeys.add(item.hashCode());
        }
        notifyDataSetChanged();
        updateTitle();
    }

    public final void finishActMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /** Leaves the selection mode once an action is done with. */
    public final void reset() {
        finishActMode();
    }

    private void toggle(int position) {
        int key = getItem(position).hashCode();
        if (!selectedKeys.remove(key)) {
            selectedKeys.add(key);
        }
        notifyItemChanged(position);
        if (selectedKeys.isEmpty()) {
            finishActMode();
        } else {
            updateTitle();
        }
    }

    private void updateTitle() {
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(selectedKeys.size()));
            actionMode.invalidate();
        }
    }

    private final ActionMode.Callback modeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            mode.getMenuInflater().inflate(getMenuResId(), menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            onPrepareMenu(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            BaseActionModeCallback.this.onActionItemClicked(item.getItemId());
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            selectedKeys.clear();
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.bind((Conversation) getItem(position));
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
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (actionMode != null) {
                    toggle(position);
                } else {
                    onItemClick.handle(getItem(position));
                }
            });
            view.setOnLongClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                if (actionMode == null) {
                    activity.startSupportActionMode(modeCallback);
                }
                toggle(position);
                return true;
            });
        }

        void bind(Conversation conversation) {
            String name = conversation.title;
            title.setText(name == null || name.isEmpty() ? conversation.phoneNumber : name);
            snippet.setText(conversation.snippet);
            long millis = conversation.date * 1000L;
            date.setText(DateUtils.formatDateTime(activity, millis, DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
            Typeface style = conversation.read ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD;
            title.setTypeface(style);
            snippet.setTypeface(style);
            Set pinned = ActivityUtils.getConfig(activity).getPinnedConversations();
            pin.setVisibility(pinned.contains(String.valueOf(conversation.threadId)) ? View.VISIBLE : View.GONE);
            itemView.setBackgroundColor(selectedKeys.contains(conversation.hashCode()) ? 0x40808080 : Color.TRANSPARENT);
        }
    }
}
