/*
 * Builds the scenario screen, which lists saved scenarios and then every stored role under its
 * side. Tapping a saved scenario opens it in RoleActivity at once. Tapping a role adds one to its
 * count in counts, and a side header clears that side's counts. New roles come from a dialog and
 * are written back to storage. Cards are collected as typed. goOn expands counts into a role list,
 * falls back to a default name, and opens RoleActivity with the scenario as JSON. Every change
 * redraws the whole list through showItems.
 */
package ir.torvitia.smsmafia.mafia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.adapters.ScenariosAdapter;
import ir.torvitia.smsmafia.mafia.ui.GameTourManager;
import ir.torvitia.smsmafia.mafia.ui.TourState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import unnamed.DialogClickHandler;
import unnamed.DispatchRunnable;
import unnamed.GameStorage;
import unnamed.SizeTracker;
import unnamed.ValueProvider;

/**
 * Chooses a scenario: a saved one, or the roles picked here with their final-move cards.
 */
public final class ScenarioActivity extends BaseGameActivity {
    /** The scenario as JSON, handed to RoleActivity. */
    public static final String EXTRA_SCENARIO = "scenario";

    private final Lazy storage = new SizeTracker(new ValueProvider(16));
    private ViewGroup root;
    /**
     * A blank name makes goOn use the default name built from the role total.
     */
    private EditText nameInput;
    private EditText cardInput;
    private LinearLayout cardsList;
    private ScenariosAdapter adapter;
    /**
     * Chosen roles and how many of each. The key is the Role's name and side, so each role has one
     * entry. Insertion order is the order roles were first tapped, and goOn keeps that order.
     */
    private final Map<RoleActivity.Role, Integer> counts = new LinkedHashMap<>();
    /**
     * Cards in the order added. Each one also gets a row in cardsList.
     */
    private final ArrayList<String> cards = new ArrayList<>();

    private GameStorage getStorage() {
        return (GameStorage) storage.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.game_scenario);
        root = findViewById(R.id.sRoot);
        nameInput = findViewById(R.id.sName);
        cardInput = findViewById(R.id.sCardText);
        cardsList = findViewById(R.id.sCards);
        RecyclerView list = findViewById(R.id.sScenarios);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScenariosAdapter(this);
        list.setAdapter(adapter);
        findViewById(R.id.sAddRole).setOnClickListener(v -> showNewRoleDialog());
        findViewById(R.id.sAddCard).setOnClickListener(v -> addCard());
        findViewById(R.id.sNext).setOnClickListener(v -> goOn());
        showItems();
        root.post(new DispatchRunnable(4, this));
    }

    /** The first visit shows this screen's tour once. */
    public static void runPending(ScenarioActivity activity) {
        if (!TourState.isShown(activity, "scenario")) {
            new GameTourManager(activity, activity.root).startTour();
        }
    }

    static int sideColor(android.content.Context context, int side) {
        // Any side other than mafia or independent falls back to the citizen colour. sideTitle
        // below maps sides to titles the same way.
        int color = side == RoleActivity.SIDE_MAFIA ? R.color.game_side_mafia
                : side == RoleActivity.SIDE_INDEPENDENT ? R.color.game_side_independent : R.color.game_side_citizen;
        return context.getColor(color);
    }

    static String sideTitle(android.content.Context context, int side) {
        return context.getString(side == RoleActivity.SIDE_MAFIA ? R.string.side_mafia
                : side == RoleActivity.SIDE_INDEPENDENT ? R.string.side_independent : R.string.side_citizen);
    }

    private void showItems() {
        List<ScenariosAdapter.ScenarioItem> items = new ArrayList<>();
        List<Scenario> games = getStorage().getGames(this);
        // The saved section's header gets side -1 and appears only when a saved game exists. Its
        // rows carry a scenario, no role, and a count of 0.
        if (!games.isEmpty()) {
            items.add(new ScenariosAdapter.ScenarioItem.Header(getString(R.string.scenario_saved), getColor(R.color.tour_outer), -1));
            for (Scenario game : games) {
                items.add(new ScenariosAdapter.ScenarioItem.Option(null, game, 0));
            }
        }
        List<RoleActivity.Role> roles = getStorage().getRoles(this);
        // The three side headers are always added, even with no roles under them. Each role row
        // shows its count from counts, or 0 when never tapped.
        for (int side = RoleActivity.SIDE_CITIZEN; side <= RoleActivity.SIDE_INDEPENDENT; side++) {
            items.add(new ScenariosAdapter.ScenarioItem.Header(sideTitle(this, side), sideColor(this, side), side));
            for (RoleActivity.Role role : roles) {
                if (role.getSide() == side) {
                    Integer count = counts.get(role);
                    items.add(new ScenariosAdapter.ScenarioItem.Option(role, null, count == null ? 0 : count));
                }
            }
        }
        adapter.submitItems(items);
    }

    /** A side's header clears the choices under it. */
    public void onHeaderClick(ScenariosAdapter.ScenarioItem.Header header) {
        // Removes every chosen count on that side. No role is made here with side -1, so the saved
        // section's header clears nothing and only redraws.
        counts.keySet().removeIf(role -> role.getSide() == header.getSide());
        showItems();
    }

    /** A role's row adds one more of it; a saved scenario's row goes on with that scenario. */
    public void onOptionClick(ScenariosAdapter.ScenarioItem.Option option) {
        if (option.getScenario() != null) {
            openRoles(option.getScenario());
            return;
        }
        Integer count = counts.get(option.getRole());
        // The first tap stores 1 and later taps add one. For example, Doctor tapped twice and
        // Godfather once gives {Doctor=2, Godfather=1}.
        counts.put(option.getRole(), count == null ? 1 : count + 1);
        showItems();
    }

    private void showNewRoleDialog() {
        EditText input = new EditText(this);
        // The id lets onScenarioDialogClick find this field again through the dialog.
        input.setId(R.id.sRoleInput);
        input.setHint(R.string.scenario_role_name);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.scenario_new_role).setView(input).create();
        // A copy of the stored roles. The handler adds the new role to it and writes the whole
        // list back.
        List<RoleActivity.Role> roles = new ArrayList<>(getStorage().getRoles(this));
        DialogClickHandler handler = new DialogClickHandler(roles, this, dialog, 2);
        // Each button adds the typed role to its side.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.side_citizen), handler);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.side_mafia), handler);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.side_independent), handler);
        dialog.show();
    }

    public static void onScenarioDialogClick(List roles, ScenarioActivity activity, AlertDialog dialog, DialogInterface dialogInterface, int which) {
        // A blank name adds nothing.
        EditText input = dialog.findViewById(R.id.sRoleInput);
        String name = input.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        // Negative is mafia and neutral is independent. Positive, or any other value, is citizen,
        // matching the button labels set in showNewRoleDialog.
        int side = which == DialogInterface.BUTTON_NEGATIVE ? RoleActivity.SIDE_MAFIA
                : which == DialogInterface.BUTTON_NEUTRAL ? RoleActivity.SIDE_INDEPENDENT : RoleActivity.SIDE_CITIZEN;
        RoleActivity.Role role = new RoleActivity.Role(name, side);
        // contains uses Role.equals, so the same name on the same side is not stored twice. The
        // same name on another side is stored as a separate role.
        if (!roles.contains(role)) {
            roles.add(role);
            activity.getStorage().setRoles(activity, roles);
        }
        activity.showItems();
    }

    private void addCard() {
        String card = cardInput.getText().toString().trim();
        if (card.isEmpty()) {
            return;
        }
        cards.add(card);
        cardInput.setText("");
        // Each card is shown by inflating the player-row layout, which must have a TextView as its
        // root.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.game_player_row, cardsList, false);
        row.setText(card);
        cardsList.addView(row);
    }

    private void goOn() {
        List<RoleActivity.Role> roles = new ArrayList<>();
        // Expands counts into one list entry per copy, in counts order. For example, {Doctor=2,
        // Godfather=1} gives [Doctor, Doctor, Godfather].
        for (Map.Entry<RoleActivity.Role, Integer> entry : counts.entrySet()) {
            for (int i = 0; i < entry.getValue(); i++) {
                roles.add(entry.getKey());
            }
        }
        if (roles.isEmpty()) {
            Toast.makeText(this, R.string.scenario_no_roles, Toast.LENGTH_LONG).show();
            return;
        }
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            // The default name is formatted with the role total, e.g. 3 for the list above.
            name = getString(R.string.scenario_default_name, roles.size());
        }
        // The scenario gets its own copy of the cards list.
        openRoles(new Scenario(name, roles, new ArrayList<>(cards)));
    }

    private void openRoles(Scenario scenario) {
        Intent intent = new Intent(this, RoleActivity.class);
        // RoleActivity reads this JSON back into a Scenario.
        intent.putExtra(EXTRA_SCENARIO, MafiaUtilsKt.getMafiaGson().toJson(scenario));
        startActivity(intent);
    }
}
