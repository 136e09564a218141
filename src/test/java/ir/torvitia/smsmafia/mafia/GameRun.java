/*
 * Helpers that walk the game's screens in order under Robolectric, building each screen from the
 * intent the previous one started, so a test can reach the result screen or the table screen's
 * intent in one call. Views are found by the start of their visible text through a depth-first
 * search. Each click sits between short looper idles so posted UI updates land before the next
 * step. resultScreen depends on home having added players and then runs scenarioScreen, addRole
 * and click in that order.
 */
package ir.torvitia.smsmafia.mafia;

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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ir.torvitia.smsmafia.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game's walk from its launcher entry: home (players typed), scenario, roles, result, table. */
final class GameRun {
    /**
     * Builds the activity from the given intent through setup, then idles two simulated seconds so
     * posted work finishes before the caller inspects it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    static Intent next(Activity activity) {
        // Takes the intent the activity most recently started off Robolectric's queue; this is
        // null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The views under root whose text starts with the given text. */
    static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        // EditTexts are skipped so typed input never matches. Views are collected parent before
        // children, so get(0) is the first match in layout order.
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(Activity activity, String text) {
        idle();
        // Only the first match is clicked; with no match, get(0) throws IndexOutOfBoundsException.
        find(activity.findViewById(android.R.id.content), text).get(0).performClick();
        idle();
    }

    /** Types a new role in the scenario screen's dialog; the button picks its side. */
    static void addRole(ScenarioActivity screen, String name, int button) {
        screen.findViewById(R.id.sAddRole).performClick();
        // The dialog opened by the add button is the latest one ShadowDialog recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sRoleInput)).setText(name);
        dialog.getButton(button).performClick();
        idle();
    }

    static GameActivity home(String... players) {
        GameActivity home = GameHomeTest.open();
        for (String player : players) {
            ((EditText) home.findViewById(R.id.gPlayerName)).setText(player);
            ((EditText) home.findViewById(R.id.gPlayerPhone)).setText("+1555000" + player.length());
            home.findViewById(R.id.gAddPlayer).performClick();
        }
        return home;
    }

    static ScenarioActivity scenarioScreen(GameActivity home) {
        home.findViewById(R.id.gNext).performClick();
        return open(ScenarioActivity.class, next(home));
    }

    /** From the home's players: a scenario of Doctor, Detective (citizens) and Godfather (mafia) with the cards, assigned. */
    static ResultActivity resultScreen(GameActivity home, String... cards) {
        ScenarioActivity scenarios = scenarioScreen(home);
        addRole(scenarios, "Doctor", DialogInterface.BUTTON_POSITIVE);
        addRole(scenarios, "Detective", DialogInterface.BUTTON_POSITIVE);
        addRole(scenarios, "Godfather", DialogInterface.BUTTON_NEGATIVE);
        // The roles are clicked only after all three are added, each found by the start of its
        // text.
        click(scenarios, "Doctor");
        click(scenarios, "Detective");
        click(scenarios, "Godfather");
        for (String card : cards) {
            ((EditText) scenarios.findViewById(R.id.sCardText)).setText(card);
            scenarios.findViewById(R.id.sAddCard).performClick();
        }
        // sNext opens the role screen, whose assign button starts the result screen with the
        // assignment in its intent.
        scenarios.findViewById(R.id.sNext).performClick();
        RoleActivity roles = open(RoleActivity.class, next(scenarios));
        roles.findViewById(R.id.rAssign).performClick();
        return open(ResultActivity.class, next(roles));
    }

    /** The role that the result screen's intent gave the player. */
    static String roleOf(ResultActivity result, String player) {
        // Parses the EXTRA_ASSIGNED JSON with the game's Gson into an AssignedRole array and
        // returns the first entry whose player name equals the given one exactly; with no match,
        // the test fails.
        RoleActivity.AssignedRole[] assigned = MafiaUtilsKt.getMafiaGson().fromJson(
                result.getIntent().getStringExtra(RoleActivity.EXTRA_ASSIGNED), RoleActivity.AssignedRole[].class);
        for (RoleActivity.AssignedRole one : assigned) {
            if (one.getPlayerName().equals(player)) {
                return one.getRole().getName();
            }
        }
        throw new AssertionError("no role for " + player);
    }

    /** The table screen, as the result screen's table button starts it. */
    static Intent manageIntent(ResultActivity result) {
        // Only the started intent is returned; the table screen is not built, so callers open it
        // themselves, for example with open.
        result.findViewById(R.id.ivStatistic).performClick();
        return next(result);
    }
}
