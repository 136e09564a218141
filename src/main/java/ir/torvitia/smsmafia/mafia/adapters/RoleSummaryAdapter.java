/*
 * Lists role groups in a RecyclerView, one card per group with a title, a colored bar and one row
 * per role. Each row can show up and down buttons whose clicks call onMove with the role and TRUE
 * or FALSE. This adapter itself never reorders groups. The controlsVisible flag decides on every
 * bind whether those buttons are shown.
 */
package ir.torvitia.smsmafia.mafia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import unnamed.EmptyLists;
import unnamed.HeaderBinding;
import unnamed.MoveClickListener;

public final class RoleSummaryAdapter extends RecyclerView.Adapter<RoleSummaryAdapter.VH> {
    /**
     * Read only inside bind, and the setter does not notify the adapter, so a change shows only on
     * holders bound afterwards, for example after submitGroups.
     */
    private boolean controlsVisible;
    /**
     * Called with a Role and a Boolean: moveUp passes TRUE and moveDown passes FALSE.
     */
    private final Function2 onMove;
    private List<RoleGroup> groups;

    public RoleSummaryAdapter(Function2 onMove) {
        super();
        this.onMove = onMove;
        // Starts empty, so no cards appear until submitGroups.
        groups = EmptyLists.EMPTY;
    }

    public final boolean getControlsVisible() {
        return controlsVisible;
    }

    public final void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card uses the same header layout, so getItemViewType is not overridden and all
        // holders are interchangeable.
        HeaderBinding binding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new VH(binding);
    }

    public final void submitGroups(List<RoleGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public final class VH extends RecyclerView.ViewHolder {
        private final HeaderBinding binding;

        public VH(HeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public static void onMoveUpClick(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            moveUp(adapter, role, view);
        }

        public static void onMoveDownClick(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            moveDown(adapter, role, view);
        }

        private static final void moveUp(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            adapter.onMove.invoke(role, Boolean.TRUE);
        }

        private static final void moveDown(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            adapter.onMove.invoke(role, Boolean.FALSE);
        }

        public final void bind(RoleGroup group) {
            binding.title.setText(group.getTitle());
            binding.title.setTextColor(group.getColor());
            binding.colorBar.setBackgroundColor(group.getColor());
            // A recycled holder still holds the previous group's rows, so the container is cleared
            // before anything is added; without this, rows would pile up.
            binding.container.removeAllViews();
            if (group.getRoles().isEmpty()) {
                // Placeholder dash for a group without roles
                TextView emptyView = new TextView(binding.root.getContext());
                emptyView.setText("\u2014");
                emptyView.setEnabled(false);
                binding.container.addView(emptyView);
                return;
            }
            for (RoleActivity.Role role : group.getRoles()) {
                // The container is passed as parent only for layout params, and the view is not
                // attached, so the addView at the end adds it exactly once.
                View view = LayoutInflater.from(binding.root.getContext()).inflate(R.layout.item_role_row, binding.container, false);
                TextView nameView = view.findViewById(R.id.roleRowName);
                ImageButton moveUpButton = view.findViewById(R.id.roleRowUp);
                ImageButton moveDownButton = view.findViewById(R.id.roleRowDown);
                nameView.setText(role.getName());
                boolean controlsVisible = RoleSummaryAdapter.this.getControlsVisible();
                // Hidden buttons take no space, and both buttons follow the same flag.
                moveUpButton.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
                moveDownButton.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
                // Each button gets its own listener bound to this role; the last argument is 0 for
                // the up button and 1 for the down button.
                moveUpButton.setOnClickListener(new MoveClickListener(RoleSummaryAdapter.this, role, 0));
                moveDownButton.setOnClickListener(new MoveClickListener(RoleSummaryAdapter.this, role, 1));
                binding.container.addView(view);
            }
        }
    }
}
