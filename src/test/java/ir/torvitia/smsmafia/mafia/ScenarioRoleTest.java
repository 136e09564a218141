/*
 * Walks through building a scenario from roles, ordering and saving it, seating the players,
 * assigning roles and then reopening the saved scenario. A second test checks that going on is
 * refused when no role is chosen or when the role count differs from the player count. Screens are
 * chained by taking the next started intent from one and opening it as the next activity. Roles
 * are found by their visible text, and order and move locate role rows in the drag list that way.
 */
package ir.torvitia.smsmafia.mafia;

import static ir.torvitia.smsmafia.mafia.GameRun.addRole;
import static ir.torvitia.smsmafia.mafia.GameRun.click;
import static ir.torvitia.smsmafia.mafia.GameRun.find;
import static ir.torvitia.smsmafia.mafia.GameRun.home;
import static ir.torvitia.smsmafia.mafia.GameRun.idle;
import static ir.torvitia.smsmafia.mafia.GameRun.next;
import static ir.torvitia.smsmafia.mafia.GameRun.open;
import static ir.torvitia.smsmafia.mafia.GameRun.scenarioScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScenarioRoleTest {
    /** The role rows' names, top to bottom. */
    private static String order(RoleActivity roles) {
        List<String> names = new ArrayList<>();
        // Every view found for an empty text is filtered down to role-name views, giving the names
        // in tree order.
        for (View name : find(roles.findViewById(R.id.rDragListView), "")) {
            if (name.getId() == R.id.roleRowName) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return String.join(",", names);
    }

    /** Taps a move button on the last row of that role. */
    private static void move(RoleActivity roles, String role, int button) {
        List<View> rows = find(roles.findViewById(R.id.rDragListView), role);
        ((View) rows.get(rows.size() - 1).getParent()).findViewById(button).performClick();
        idle();
    }

    @Test
    public void aScenarioBuiltFromRolesIsOrderedSavedSeatedAndEachPlayerGetsOneRole() {
        GameActivity home = home("Ann", "Bobby", "Carla", "Dana");
        ScenarioActivity scenarios = scenarioScreen(home);
        assertNotNull(GameHomeTest.tourView(scenarios));
        // Doctor and Detective are added with the positive button and Godfather with the negative
        // one; the other test finds Godfather under the mafia header.
        addRole(scenarios, "Doctor", DialogInterface.BUTTON_POSITIVE);
        addRole(scenarios, "Detective", DialogInterface.BUTTON_POSITIVE);
        addRole(scenarios, "Godfather", DialogInterface.BUTTON_NEGATIVE);
        // Doctor is tapped twice, so the scenario holds two of it and its entry reads Doctor × 2.
        click(scenarios, "Doctor");
        click(scenarios, "Doctor");
        click(scenarios, "Detective");
        click(scenarios, "Godfather");
        assertEquals("Doctor × 2", ((TextView) find(scenarios.findViewById(R.id.sScenarios), "Doctor").get(0)).getText().toString());
        ((EditText) scenarios.findViewById(R.id.sCardText)).setText("Silence");
        scenarios.findViewById(R.id.sAddCard).performClick();
        ((EditText) scenarios.findViewById(R.id.sName)).setText("Night");
        // Named Night with one card, Silence, which later reaches the result intent as a JSON
        // array.
        scenarios.findViewById(R.id.sNext).performClick();

        RoleActivity roles = open(RoleActivity.class, next(scenarios));
        assertNotNull(GameHomeTest.tourView(roles));
        // Before ordering, the Godfather row's up button is gone.
        assertEquals(View.GONE, ((View) find(roles.findViewById(R.id.rDragListView), "Godfather").get(0)
                .getParent()).findViewById(R.id.roleRowUp).getVisibility());
        roles.findViewById(R.id.rOrder).performClick();
        idle();
        // Ordering puts the two Doctors first, then Detective, then Godfather.
        assertEquals("Doctor,Doctor,Detective,Godfather", order(roles));
        // Trace: two ups take Detective from third to first, one down puts it second, and the up
        // on Godfather leaves it last, so the order ends Doctor, Detective, Doctor, Godfather.
        move(roles, "Detective", R.id.roleRowUp);
        move(roles, "Detective", R.id.roleRowUp);
        assertEquals("Detective,Doctor,Doctor,Godfather", order(roles));
        move(roles, "Detective", R.id.roleRowDown);
        move(roles, "Godfather", R.id.roleRowUp);
        assertEquals("Doctor,Detective,Doctor,Godfather", order(roles));
        // Saving confirms with a toast naming the scenario.
        roles.findViewById(R.id.rSave).performClick();
        assertEquals(roles.getString(R.string.role_saved, "Night"), ShadowToast.getTextOfLatestToast());

        // The seating: every player once, numbered in order; either button closes it.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            roles.findViewById(R.id.rShare).performClick();
            AlertDialog seating = (AlertDialog) ShadowDialog.getLatestDialog();
            String[] lines = ((TextView) seating.findViewById(android.R.id.message)).getText().toString().split("\n");
            List<String> seated = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                // Each line starts with its seat number from 1 in Persian digits and a
                // period-space; the rest is the name, and sorting afterwards checks only that each
                // player appears once.
                String number = MafiaUtilsKt.toPersianDigits(i + 1) + ". ";
                assertEquals(number, lines[i].substring(0, number.length()));
                seated.add(lines[i].substring(number.length()));
            }
            Collections.sort(seated);
            assertEquals(Arrays.asList("Ann", "Bobby", "Carla", "Dana"), seated);
            seating.getButton(button).performClick();
            idle();
            assertFalse(seating.isShowing());
        }

        // Assigning starts the result screen with the assignment as JSON: players keep the home
        // order, and the roles, once sorted, are exactly the scenario's four.
        roles.findViewById(R.id.rAssign).performClick();
        Intent result = next(roles);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        RoleActivity.AssignedRole[] assigned = MafiaUtilsKt.getMafiaGson().fromJson(result.getStringExtra(RoleActivity.EXTRA_ASSIGNED), RoleActivity.AssignedRole[].class);
        List<String> names = new ArrayList<>();
        List<String> given = new ArrayList<>();
        for (RoleActivity.AssignedRole one : assigned) {
            names.add(one.getPlayerName());
            given.add(one.getRole().getName());
        }
        Collections.sort(given);
        assertEquals(Arrays.asList("Ann", "Bobby", "Carla", "Dana"), names);
        assertEquals(Arrays.asList("Detective", "Doctor", "Doctor", "Godfather"), given);
        assertEquals("[\"Silence\"]", result.getStringExtra(RoleActivity.EXTRA_CARDS));

        // The saved scenario is offered again from the home and goes on with its roles in their order.
        ScenarioActivity again = scenarioScreen(home);
        click(again, "Night");
        RoleActivity chosen = open(RoleActivity.class, next(again));
        // The reopened scenario keeps the order set by hand, not the order the order button
        // produced.
        assertEquals("Doctor,Detective,Doctor,Godfather", order(chosen));
        chosen.findViewById(R.id.rAssign).performClick();
        assertEquals("[\"Silence\"]", next(chosen).getStringExtra(RoleActivity.EXTRA_CARDS));
    }

    @Test
    public void rolesThatDoNotMatchThePlayersAreNotAssigned() {
        // Two players and one role, tried first with no role chosen and then with a count that
        // does not match.
        ScenarioActivity scenarios = scenarioScreen(home("Ann", "Bobby"));
        addRole(scenarios, "Godfather", DialogInterface.BUTTON_NEGATIVE);
        click(scenarios, "Godfather");
        // The side's header clears the choices under it.
        click(scenarios, scenarios.getString(R.string.side_mafia));
        // With the choice cleared, next starts nothing and a toast says there are no roles.
        scenarios.findViewById(R.id.sNext).performClick();
        assertNull(next(scenarios));
        assertEquals(scenarios.getString(R.string.scenario_no_roles), ShadowToast.getTextOfLatestToast());
        click(scenarios, "Godfather");
        scenarios.findViewById(R.id.sNext).performClick();
        RoleActivity roles = open(RoleActivity.class, next(scenarios));
        roles.findViewById(R.id.rAssign).performClick();
        assertNull(next(roles));
        // One role for two players: assigning starts nothing and the toast is given 1 and 2 as its
        // counts.
        assertEquals(roles.getString(R.string.role_count_mismatch, 1, 2), ShadowToast.getTextOfLatestToast());
    }
}
