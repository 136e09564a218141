/*
 * Shows the scenario screen's flat item list, built by ScenarioActivity.showItems and replaced
 * whole through submitItems. Each item's class picks its view type, both types inflate the same
 * row layout, and each holder binds its own kind. Taps go back to the activity through the static
 * onHeaderClick and onOptionClick, which forward to the matching ScenarioActivity methods. The
 * activity then rebuilds the items and submits them again.
 */
package ir.torvitia.smsmafia.mafia.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.RoleActivity;
import ir.torvitia.smsmafia.mafia.Scenario;
import ir.torvitia.smsmafia.mafia.ScenarioActivity;

import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.EmptyLists;

/**
 * The scenario screen's list: header rows (the saved scenarios, then each side) and option rows
 * under them (a saved scenario, or a role with how many of it are chosen).
 */
public final class ScenariosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taps are forwarded to this activity's onHeaderClick and onOptionClick.
     */
    private final ScenarioActivity activity;
    /**
     * The list stays empty until the activity's first submitItems.
     */
    private List<ScenarioItem> items = EmptyLists.EMPTY;

    public ScenariosAdapter(ScenarioActivity activity) {
        this.activity = activity;
    }

    public abstract static class ScenarioItem {
        private ScenarioItem() {
        }

        public static final class Header extends ScenarioItem {
            private final String title;
            private final int color;
            /** The side under this header, or -1 for the saved scenarios. */
            private final int side;

            public Header(String title, int color, int side) {
                this.title = title;
                this.color = color;
                this.side = side;
            }

            public final String getTitle() {
                return title;
            }

            public final int getColor() {
                return color;
            }

            public final int getSide() {
                return side;
            }
        }

        public static final class Option extends ScenarioItem {
            private final RoleActivity.Role role;
            private final Scenario scenario;
            private final int count;

            /**
             * Exactly one of role and scenario is set, and OptionVH.bind picks its text by which
             * one is non-null.
             */
            public Option(RoleActivity.Role role, Scenario scenario, int count) {
                this.role = role;
                this.scenario = scenario;
                this.count = count;
            }

            /** The role of this row, or null on a saved scenario's row. */
            public final RoleActivity.Role getRole() {
                return role;
            }

            /** The saved scenario of this row, or null on a role's row. */
            public final Scenario getScenario() {
                return scenario;
            }

            public final int getCount() {
                return count;
            }
        }
    }

    /**
     * The list is replaced, not copied, and every row redraws, since the activity rebuilds the
     * whole list on each change.
     */
    public final void submitItems(List<ScenarioItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 an option. onCreateViewHolder and onBindViewHolder rely on
        // this mapping for their casts.
        return items.get(position) instanceof ScenarioItem.Header ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.game_scenario_row, parent, false);
        // Header and option rows use separate view types, so the bold typeface set on a header is
        // never carried by a recycled view onto an option row.
        return viewType == 0 ? new HeaderVH(view) : new OptionVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScenarioItem item = items.get(position);
        if (holder instanceof HeaderVH) {
            ((HeaderVH) holder).bind((ScenarioItem.Header) item);
        } else {
            ((OptionVH) holder).bind((ScenarioItem.Option) item);
        }
    }

    public final class HeaderVH extends RecyclerView.ViewHolder {
        private final TextView text;

        public HeaderVH(TextView text) {
            super(text);
            this.text = text;
        }

        public static void onHeaderClick(ScenariosAdapter adapter, ScenarioItem.Header header, android.view.View view) {
            adapter.activity.onHeaderClick(header);
        }

        public final void bind(ScenarioItem.Header header) {
            text.setText(header.getTitle());
            text.setTextColor(header.getColor());
            text.setTypeface(null, android.graphics.Typeface.BOLD);
            // A new listener is set on every bind, so a recycled view reports the header it now
            // shows.
            text.setOnClickListener(new ClickDispatcher(9, ScenariosAdapter.this, header));
        }
    }

    public final class OptionVH extends RecyclerView.ViewHolder {
        private final TextView text;

        public OptionVH(TextView text) {
            super(text);
            this.text = text;
        }

        public static void onOptionClick(ScenariosAdapter adapter, ScenarioItem.Option option, android.view.View view) {
            adapter.activity.onOptionClick(option);
        }

        public final void bind(ScenarioItem.Option option) {
            if (option.getScenario() != null) {
                text.setText(option.getScenario().getName());
            } else {
                // A role row shows the role's name with its current count.
                text.setText(text.getContext().getString(R.string.scenario_option_count, option.getRole().getName(), option.getCount()));
            }
            // Set on every bind, like the header's listener, so a recycled row reports its current
            // option.
            text.setOnClickListener(new ClickDispatcher(10, ScenariosAdapter.this, option));
        }
    }
}
