/*
 * Shows a chosen scenario's roles grouped by side, lets the player reorder them within a side,
 * save them, show a random seating, and hand them out to the stored players. onCreate reads the
 * scenario JSON from ScenarioActivity into the editable roles list. Every move rebuilds the three
 * side groups from that list through showGroups. save and assign both read the list in its current
 * order. assign shuffles a copy, pairs it one to one with the players, and passes the pairs and
 * the scenario's cards to ResultActivity as JSON.
 */
package ir.torvitia.smsmafia.mafia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.adapters.RoleGroup;
import ir.torvitia.smsmafia.mafia.adapters.RoleSummaryAdapter;
import ir.torvitia.smsmafia.mafia.ui.GameTourManager;
import ir.torvitia.smsmafia.mafia.ui.TourState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import unnamed.DialogClickListener;
import unnamed.DispatchRunnable;
import unnamed.GameStorage;
import unnamed.SizeTracker;
import unnamed.ValueProvider;

/**
 * Orders the chosen scenario's roles and assigns them to the players.
 */
public final class RoleActivity extends BaseGameActivity {
    /** The assigned roles (a JSON list of AssignedRole) and the final-move cards (a JSON list of strings), handed to ResultActivity. */
    public static final String EXTRA_ASSIGNED = "assigned_roles";
    public static final String EXTRA_CARDS = "cards";

    /**
     * Read only through getStorage, which casts the lazy value to GameStorage.
     */
    private final Lazy storage = new SizeTracker(new ValueProvider(16));
    private ViewGroup root;
    private RoleSummaryAdapter adapter;
    /**
     * Kept so save can reuse the name and cards, and so assign can forward the cards.
     */
    private Scenario scenario;
    /** The scenario's roles in their order; moves change it. */
    private final List<Role> roles = new ArrayList<>();

    /** The sides a role plays for. */
    public static final int SIDE_CITIZEN = 0;
    public static final int SIDE_MAFIA = 1;
    public static final int SIDE_INDEPENDENT = 2;

    /**
     * equals and hashCode use both name and side. Two roles with the same name but different sides
     * are therefore different keys in ScenarioActivity's counts map and in contains checks.
     */
    public static final class Role {
        private final String name;
        private final int side;

        public Role(String name, int side) {
            this.name = name;
            this.side = side;
        }

        public Role(String name) {
            this(name, SIDE_CITIZEN);
        }

        public final String getName() {
            return name;
        }

        public final int getSide() {
            return side;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Role && ((Role) other).side == side && Objects.equals(((Role) other).name, name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, side);
        }
    }

    /**
     * Pairs one player's name and phone with the role dealt to them. assign serializes a list of
     * these into EXTRA_ASSIGNED.
     */
    public static final class AssignedRole {
        private final String playerName;
        private final String playerPhone;
        private final Role role;

        public AssignedRole(String playerName, String playerPhone, Role role) {
            this.playerName = playerName;
            this.playerPhone = playerPhone;
            this.role = role;
        }

        public final String getPlayerName() {
            return playerName;
        }

        public final String getPlayerPhone() {
            return playerPhone;
        }

        public final Role getRole() {
            return role;
        }
    }

    private GameStorage getStorage() {
        return (GameStorage) storage.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.game_role);
        root = findViewById(R.id.rRoot);
        // Expects the EXTRA_SCENARIO JSON written by ScenarioActivity.openRoles. The roles are
        // copied into this activity's own list, so moves reorder that list and not the scenario's.
        scenario = MafiaUtilsKt.getMafiaGson().fromJson(getIntent().getStringExtra(ScenarioActivity.EXTRA_SCENARIO), Scenario.class);
        roles.addAll(scenario.getRoles());
        RecyclerView list = findViewById(R.id.rDragListView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports a role and a direction. The Kotlin function type needs Unit
        // returned.
        adapter = new RoleSummaryAdapter((role, up) -> {
            move((Role) role, (Boolean) up);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        // The order button toggles the move controls, then redraws the groups so the rows pick up
        // the new visibility.
        findViewById(R.id.rOrder).setOnClickListener(v -> {
            adapter.setControlsVisible(!adapter.getControlsVisible());
            showGroups();
        });
        findViewById(R.id.rSave).setOnClickListener(v -> save());
        findViewById(R.id.rShare).setOnClickListener(v -> showSeating());
        findViewById(R.id.rAssign).setOnClickListener(v -> assign());
        showGroups();
        // Posted to the root view so it runs on the UI thread after onCreate returns, once the
        // views exist.
        root.post(new DispatchRunnable(3, this));
    }

    /** The first visit shows this screen's tour once. */
    public static void runPending(RoleActivity activity) {
        // The tour is built over root, so it needs the field that onCreate sets.
        if (!TourState.isShown(activity, "role")) {
            new GameTourManager(activity, activity.root).startTour();
        }
    }

    private void showGroups() {
        List<RoleGroup> groups = new ArrayList<>();
        // Always yields three groups: citizen, mafia, independent. A side with no roles still gets
        // its header with an empty list.
        for (int side = SIDE_CITIZEN; side <= SIDE_INDEPENDENT; side++) {
            List<Role> group = new ArrayList<>();
            for (Role role : roles) {
                if (role.getSide() == side) {
                    group.add(role);
                }
            }
            groups.add(new RoleGroup(ScenarioActivity.sideTitle(this, side), ScenarioActivity.sideColor(this, side), group));
        }
        adapter.submitGroups(groups);
    }

    /** Moves the role past the next role of its side above or below it. */
    private void move(Role role, boolean up) {
        // Compares by identity, not equals, so two equal roles (same name and side, e.g. two plain
        // citizens) each move as themselves. Every entry came from its own JSON object, so each
        // instance sits once in the list. If the role isn't found, from stays -1 and the loop
        // below never runs.
        int from = -1;
        for (int i = 0; i < roles.size(); i++) {
            if (roles.get(i) == role) {
                from = i;
            }
        }
        int step = up ? -1 : 1;
        // Walks past roles of other sides and swaps with the first role of the same side. For
        // example, in [Doctor(citizen), Godfather(mafia), Detective(citizen)], moving Detective up
        // skips index 1 and swaps with index 0, giving [Detective, Godfather, Doctor]. At the edge
        // of its side there is no match and nothing changes.
        for (int to = from + step; from >= 0 && to >= 0 && to < roles.size(); to += step) {
            if (roles.get(to).getSide() == role.getSide()) {
                Collections.swap(roles, from, to);
                break;
            }
        }
        showGroups();
    }

    private void save() {
        // Stores a copy of the current order under the scenario's unchanged name, so later moves
        // don't alter the list handed over.
        getStorage().saveGame(this, new Scenario(scenario.getName(), new ArrayList<>(roles), scenario.getCards()));
        Toast.makeText(this, getString(R.string.role_saved, scenario.getName()), Toast.LENGTH_LONG).show();
    }

    /** Shows the players in a random seating order. */
    private void showSeating() {
        // Shuffles a copy, leaving the list getPlayers returned in its order. Seats are numbered
        // from 1 in Persian digits, and trim drops the last newline.
        List<Player> players = new ArrayList<>(getStorage().getPlayers(this));
        Collections.shuffle(players);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < players.size(); i++) {
            text.append(MafiaUtilsKt.toPersianDigits(i + 1)).append(". ").append(players.get(i).getName()).append('\n');
        }
        new AlertDialog.Builder(this).setTitle(R.string.role_seating_title).setMessage(text.toString().trim())
                .setPositiveButton(R.string.ok, new DialogClickListener(2))
                .setNegativeButton(R.string.role_close, new DialogClickListener(3)).show();
    }

    public static void onDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /** Gives each player one of the roles at random and goes on to the result. */
    private void assign() {
        List<Player> players = getStorage().getPlayers(this);
        // Each player must get exactly one role. For example, 10 roles and 9 players shows the
        // mismatch toast with 10 and 9 and assigns nothing.
        if (players.size() != roles.size()) {
            Toast.makeText(this, getString(R.string.role_count_mismatch, roles.size(), players.size()), Toast.LENGTH_LONG).show();
            return;
        }
        // Shuffles a copy so the ordered roles list, which save and the groups use, stays as the
        // user arranged it.
        List<Role> shuffled = new ArrayList<>(roles);
        Collections.shuffle(shuffled);
        List<AssignedRole> assigned = new ArrayList<>();
        // Player i gets shuffled role i. Equal sizes were checked above, so no index runs out.
        for (int i = 0; i < players.size(); i++) {
            assigned.add(new AssignedRole(players.get(i).getName(), players.get(i).getPhone(), shuffled.get(i)));
        }
        Intent intent = new Intent(this, ResultActivity.class);
        // Both lists go as JSON strings under the two extra keys that ResultActivity reads.
        intent.putExtra(EXTRA_ASSIGNED, MafiaUtilsKt.getMafiaGson().toJson(assigned));
        intent.putExtra(EXTRA_CARDS, MafiaUtilsKt.getMafiaGson().toJson(scenario.getCards()));
        startActivity(intent);
    }
}
