package ir.torvitia.smsmafia.mafia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import unnamed.EmptyLists;
import unnamed.HeaderBinding;
import unnamed.MoveClickListener;

/**
 * Each group becomes one header card with one child row per role. The move buttons appear only
 * while controlsVisible is true.
 */
public final class RoleSummaryAdapter extends RecyclerView.Adapter<RoleSummaryAdapter.VH> {
    private boolean controlsVisible;
    private final Function2 onMove;
    private List<RoleGroup> groups;

    public RoleSummaryAdapter(Function2 onMove) {
        super();
        this.onMove = onMove;
        groups = EmptyLists.EMPTY;
    }

    public final boolean getControlsVisible() {
        return controlsVisible;
    }

    /**
     * Only stores the flag. Rows already bound keep their old button visibility until they rebind,
     * for example after submitGroups.
     */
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
            bind$lambda$0(adapter, role, view);
        }

        public static void onMoveDownClick(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            bind$lambda$1(adapter, role, view);
        }

        private static final void bind$lambda$0(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            // TRUE asks to move the role up and FALSE asks to move it down.
            adapter.onMove.invoke(role, Boolean.TRUE);
        }

        private static final void bind$lambda$1(RoleSummaryAdapter adapter, RoleActivity.Role role, View view) {
            adapter.onMove.invoke(role, Boolean.FALSE);
        }

        public final void bind(RoleGroup g) {
            binding.title.setText(g.getTitle());
            binding.title.setTextColor(g.getColor());
            binding.colorBar.setBackgroundColor(g.getColor());
            // Holders are recycled, so the container is emptied first. Otherwise role rows from an
            // earlier group would stay.
            binding.container.removeAllViews();
            if (g.getRoles().isEmpty()) {
                // Placeholder dash for a group without roles
                TextView emptyView = new TextView(binding.root.getContext());
                emptyView.setText("\u2014");
                emptyView.setEnabled(false);
                binding.container.addView(emptyView);
                return;
            }
            for (RoleActivity.Role role : g.getRoles()) {
                // Inflated without attaching, because the addView at the end of the loop does
                // that.
                View view = LayoutInflater.from(binding.root.getContext()).inflate(2131493000, binding.container, false);
                TextView nameView = (TextView) view.findViewById(2131296850);
                View moveUpButton = (ImageButton) view.findViewById(2131296851);
                View moveDownButton = (ImageButton) view.findViewById(2131296846);
                nameView.setText(role.getName());
                boolean controlsVisible = RoleSummaryAdapter.this.getControlsVisible();
                // 8 is View.GONE and 0 is View.VISIBLE. Hidden buttons take no space, and both
                // buttons follow the same flag.
                int visibility = 8;
                moveUpButton.setVisibility(controlsVisible ? 0 : 8);
                if (controlsVisible) {
                    visibility = 0;
                }
                moveDownButton.setVisibility(visibility);
                RoleSummaryAdapter adapterForUp = RoleSummaryAdapter.this;
                // Listeners are attached even when the buttons are hidden, so showing the controls
                // later needs only a rebind.
                moveUpButton.setOnClickListener(new MoveClickListener(adapterForUp, role, 0));
                RoleSummaryAdapter adapterForDown = RoleSummaryAdapter.this;
                moveDownButton.setOnClickListener(new MoveClickListener(adapterForDown, role, 1));
                binding.container.addView(view);
            }
        }
    }
}
