/*
 * Shows a mixed list of result items in a RecyclerView: header items become a titled, colored
 * section, and row items show a player's name and role name with an eye button. getItemViewType
 * maps each item to type 0 or 1, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder casts the holder back by the item's class, so both checks must agree.
 * reportEyeClick forwards a row's assigned role to the onEyeClick callback.
 */
package ir.torvitia.smsmafia.mafia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.fossify.commons.views.MyTextView;

import unnamed.ActionCallbackProvider;
import unnamed.Branches;
import unnamed.ClickDispatcher;
import unnamed.DefaultCallback;
import unnamed.EmptyLists;
import unnamed.Failures;
import unnamed.HeaderBinding;
import unnamed.RowBinding;

public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction and later receives a row's assigned role from reportEyeClick.
     */
    private final ActionCallbackProvider onEyeClick;
    private List<? extends ResultItem> items;

    // Default-argument constructor: bit 0 of mask selects the default callback.
    public ResultAdapter(ActionCallbackProvider onEyeClick, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the given callback is ignored and a DefaultCallback is used,
        // so the no-argument constructor, passing null with mask 1, ends up with that default.
        this((mask & 1) != 0 ? new DefaultCallback(4) : onEyeClick);
    }

    public ResultAdapter(ActionCallbackProvider onEyeClick) {
        super();
        this.onEyeClick = onEyeClick;
        // Starts empty, so getItemCount returns 0 until submitItems supplies a list.
        items = EmptyLists.EMPTY;
    }

    public ResultAdapter() {
        this(null, 1, null);
    }

    /**
     * Ignores the assigned role and returns Unit.
     */
    private static final Unit noEyeAction(RoleActivity.AssignedRole assigned) {
        return Unit.INSTANCE;
    }

    public static Unit ignoreAssignedRole(RoleActivity.AssignedRole assigned) {
        return noEyeAction(assigned);
    }

    @Override
    public int getItemViewType(int position) {
        ResultItem item = items.get(position);
        if (item instanceof ResultItem.Header) {
            return 0;
        }
        if (item instanceof ResultItem.Row) {
            return 1;
        }
        // Items that are neither Header nor Row go to Branches.noMatch, and 0 is returned if that
        // call returns.
        Branches.noMatch();
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultItem item = items.get(position);
        if (item instanceof ResultItem.Header) {
            ((HeaderVH) holder).bind((ResultItem.Header) item);
            return;
        }
        if (item instanceof ResultItem.Row) {
            ((RowVH) holder).bind((ResultItem.Row) item);
            return;
        }
        Branches.noMatch();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            HeaderBinding binding = HeaderBinding.inflate(inflater, parent);
            return new HeaderVH(binding);
        }
        View view = inflater.inflate(R.layout.item_result_row, parent, false);
        // missingId always names the view looked up next; if rowEye is found but rowPlayerName is
        // not, the failure message names rowPlayerName.
        int missingId = R.id.rowEye;
        ImageView eyeView = ViewBindings.findChildViewById(view, R.id.rowEye);
        if (eyeView != null) {
            missingId = R.id.rowPlayerName;
            MyTextView playerNameView = ViewBindings.findChildViewById(view, R.id.rowPlayerName);
            if (playerNameView != null) {
                missingId = R.id.rowRoleName;
                MyTextView roleNameView = ViewBindings.findChildViewById(view, R.id.rowRoleName);
                if (roleNameView != null) {
                    LinearLayout layout = (LinearLayout) view;
                    RowBinding binding = new RowBinding(layout, eyeView, playerNameView, roleNameView);
                    return new RowVH(binding);
                }
            }
        }
        // Reached only when one of the three child views is absent.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public final void submitItems(List<? extends ResultItem> list) {
        // The list is stored as given, not copied, and notifyDataSetChanged rebinds every visible
        // item.
        this.items = list;
        notifyDataSetChanged();
    }

    public static final class HeaderVH extends RecyclerView.ViewHolder {
        private final HeaderBinding binding;

        public HeaderVH(HeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(ResultItem.Header header) {
            binding.title.setText(header.getTitle());
            binding.title.setTextColor(header.getColor());
            binding.colorBar.setBackgroundColor(header.getColor());
            // The header layout has a container for child rows; clearing it limits a result header
            // to its title and color bar.
            binding.container.removeAllViews();
        }
    }

    public final class RowVH extends RecyclerView.ViewHolder {
        private final RowBinding binding;

        public RowVH(RowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public static void onRowClick(ResultAdapter adapter, ResultItem.Row row, View view) {
            reportEyeClick(adapter, row, view);
        }

        private static final void reportEyeClick(ResultAdapter adapter, ResultItem.Row row, View view) {
            adapter.onEyeClick.handle(row.getAssigned());
        }

        public final void bind(ResultItem.Row row) {
            this.binding.playerName.setText(row.getAssigned().getPlayerName());
            this.binding.roleName.setText(row.getAssigned().getRole().getName());
            // A new listener is set on each bind, so a recycled holder's eye button refers to the
            // row now shown.
            this.binding.eyeButton.setOnClickListener(new ClickDispatcher(8, ResultAdapter.this, row));
        }
    }
}
