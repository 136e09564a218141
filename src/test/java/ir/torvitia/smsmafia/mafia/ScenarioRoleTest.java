package ir.torvitia.smsmafia.mafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ir.torvitia.smsmafia.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScenarioRoleTest {
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The views under root whose text starts with the given text. */
    private static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && !(root instanceof EditText) && ((TextView) root).getText().toString().startsWith(text)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(Activity activity, String text) {
        idle();
        find(activity.findViewById(android.R.id.content), text).get(0).performClick();
        idle();
    }

    private static void addRole(ScenarioActivity screen, String name, int button) {
        screen.findViewById(R.id.sAddRole).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sRoleInput)).setText(name);
        dialog.getButton(button).performClick();
        idle();
    }

    private static ScenarioActivity scenarioScreen(String... players) {
        GameActivity home = GameHomeTest.open();
        for (String player : players) {
            ((EditText) home.findViewById(R.id.gPlayerName)).setText(player);
            ((EditText) home.findViewById(R.id.gPlayerPhone)).setText("+1555000" + player.length());
            home.findViewById(R.id.gAddPlayer).performClick();
        }
        home.findViewById(R.id.gNext).performClick();
        return open(ScenarioActivity.class, next(home));
    }

    @Test
    public void aScenarioBuiltFromRolesIsOrderedSavedAndEachPlayerGetsOneRole() {
        ScenarioActivity scenarios = scenarioScreen("Ann", "Bobby", "Carla");
        addRole(scenarios, "Doctor", DialogInterface.BUTTON_POSITIVE);
        addRole(scenarios, "Godfather", DialogInterface.BUTTON_NEGATIVE);
        click(scenarios, "Doctor");
        click(scenarios, "Doctor");
        click(scenarios, "Godfather");
        ((EditText) scenarios.findViewById(R.id.sCardText)).setText("Silence");
        scenarios.findViewById(R.id.sAddCard).performClick();
        ((EditText) scenarios.findViewById(R.id.sName)).setText("Night");
        scenarios.findViewById(R.id.sNext).performClick();

        RoleActivity roles = open(RoleActivity.class, next(scenarios));
        roles.findViewById(R.id.rOrder).performClick();
        idle();
        View godfatherRow = (View) find(roles.findViewById(R.id.rDragListView), "Godfather").get(0).getParent();
        assertEquals(View.VISIBLE, godfatherRow.findViewById(R.id.roleRowUp).getVisibility());
        roles.findViewById(R.id.rSave).performClick();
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
        assertEquals(Arrays.asList("Ann", "Bobby", "Carla"), names);
        assertEquals(Arrays.asList("Doctor", "Doctor", "Godfather"), given);
        assertEquals("[\"Silence\"]", result.getStringExtra(RoleActivity.EXTRA_CARDS));

        // The saved scenario is offered again and goes on with its roles.
        ScenarioActivity again = open(ScenarioActivity.class, null);
        click(again, "Night");
        Scenario chosen = MafiaUtilsKt.getMafiaGson().fromJson(next(again).getStringExtra(ScenarioActivity.EXTRA_SCENARIO), Scenario.class);
        assertEquals(3, chosen.getRoles().size());
        assertEquals(Collections.singletonList("Silence"), chosen.getCards());
    }

    @Test
    public void rolesThatDoNotMatchThePlayersAreNotAssigned() {
        ScenarioActivity scenarios = scenarioScreen("Ann", "Bobby");
        addRole(scenarios, "Godfather", DialogInterface.BUTTON_NEGATIVE);
        click(scenarios, "Godfather");
        scenarios.findViewById(R.id.sNext).performClick();
        RoleActivity roles = open(RoleActivity.class, next(scenarios));
        roles.findViewById(R.id.rAssign).performClick();
        assertNull(next(roles));
    }
}
