/*
 * Drives the game-management table screen, opened from an intent built off a result screen for
 * three players and two cards. It checks grid rows, kill marks, night and midday columns, the
 * timer, card drawing, random picks, the hints and restore after the screen is destroyed. Each
 * test gets a fresh screen from start, and open can be called again inside a test to rebuild it
 * from the same intent, which is how restore is checked. The helpers click a view and then drain
 * the main looper, or read the latest dialog's message, so posted work has run before anything is
 * asserted.
 */
package ir.torvitia.smsmafia.mafia;

import static ir.torvitia.smsmafia.mafia.GameRun.home;
import static ir.torvitia.smsmafia.mafia.GameRun.manageIntent;
import static ir.torvitia.smsmafia.mafia.GameRun.resultScreen;
import static ir.torvitia.smsmafia.mafia.GameRun.roleOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ManageActivityTest {
    private ResultActivity result;
    private Intent intent;
    private ActivityController<ManageActivity> controller;
    private ManageActivity activity;

    @Before
    public void start() {
        // Three players and two cards: the row checks rely on this name order and the card test on
        // exactly these two cards.
        result = resultScreen(home("Ann", "Bobby", "Carla"), "Silence", "Beautiful mind");
        intent = manageIntent(result);
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(ManageActivity.class, intent).setup();
        activity = controller.get();
        // Idles two seconds so that work posted with a delay on opening has run before the tests
        // look at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TableRow row(int index) {
        // Player rows start at index 1 in the order the names were given, so index 0 is never a
        // player row here.
        return (TableRow) ((TableLayout) activity.findViewById(R.id.mGrid)).getChildAt(index);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String message() {
        // Fails unless the newest dialog is showing, so a dialog left from an earlier step can't
        // pass as the answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.findViewById(android.R.id.message));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsThePlayersAndMarksTheKilled() {
        assertNotNull(GameHomeTest.tourView(activity));
        // Rows 1 to 3 hold Ann, Bobby and Carla; column 0 is the name and column 1 the role
        // assigned on the result screen.
        for (int i = 1; i <= 3; i++) {
            String player = text(row(i).getChildAt(0));
            assertEquals(new String[]{"Ann", "Bobby", "Carla"}[i - 1], player);
            assertEquals(roleOf(result, player), text(row(i).getChildAt(1)));
        }
        click(R.id.mVote);
        assertEquals(activity.getString(R.string.manage_nobody_killed), message());
        // Column 2 toggles the kill mark; with Bobby marked, the vote report's first line is his
        // name, a colon and his role.
        row(2).getChildAt(2).performClick();
        assertEquals("✖", text(row(2).getChildAt(2)));
        click(R.id.mVote);
        assertTrue(message().startsWith("Bobby: " + roleOf(result, "Bobby") + "\n"));
    }

    @Test
    public void aNightColumnIsFilledConfirmedShownAndDeleted() {
        // Turning the sun toggle shows the confirm row; a night column is then added and Ann's
        // cell filled before confirming.
        click(R.id.mSun);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmRow).getVisibility());
        click(R.id.mAddNight);
        ((EditText) row(1).getChildAt(3)).setText("shot");
        click(R.id.confirmColumn);
        View header = activity.findViewById(R.id.confirmedColumn);
        // The confirmed header carries the night number in Persian digits; tapping it lists each
        // filled cell as player: text, and a long press removes the column.
        assertEquals("شب ۱", text(header));
        header.performClick();
        idle();
        assertEquals("Ann: shot", message());
        activity.findViewById(R.id.confirmedColumn).performLongClick();
        assertNull(activity.findViewById(R.id.confirmedColumn));
    }

    @Test
    public void timerPausesOnOneTouchAndRestartsOnTwo() {
        TextView timer = activity.findViewById(R.id.mTimer);
        // One tap starts the timer, so after 3.5 s it shows three whole seconds in Persian digits.
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("۰۰:۰۳", text(timer));
        // A second tap pauses it, so five more seconds leave it at three.
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("۰۰:۰۳", text(timer));
        // Two taps in a row restart it from zero, so 1.5 s later it reads one second.
        timer.performClick();
        timer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("۰۰:۰۱", text(timer));
    }

    @Test
    public void eachCardIsDrawnOncePerGame() {
        HashSet<String> drawn = new HashSet<>();
        // Each draw shows one card; gathering them in a set checks that none repeats, since a
        // repeat would leave one name and fail the equality.
        click(R.id.mCard);
        drawn.add(message());
        click(R.id.mCard);
        drawn.add(message());
        assertEquals(new HashSet<>(Arrays.asList("Silence", "Beautiful mind")), drawn);
        // With both cards used, a third draw gives the no-cards message instead.
        click(R.id.mCard);
        assertEquals(activity.getString(R.string.manage_no_cards), message());
    }

    @Test
    public void firstTurnAndVoteOutDrawAmongTheLiving() {
        // Ann is marked killed first, so the first-turn pick must name only Bobby or Carla.
        row(1).getChildAt(2).performClick();
        click(R.id.mFirstTurn);
        assertFalse(message().contains("Ann"));
        click(R.id.mVoteOut);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // With Ann dead, choosing list position 1 and confirming must end with Carla named in the
        // message.
        pick.getListView().performItemClick(pick.getListView().getChildAt(1), 1, 1);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Carla", message());
    }

    @Test
    public void theTableComesBackAfterTheScreenCloses() {
        // Sets a kill mark, the sun toggle and a confirmed midday column with a filled cell, then
        // destroys the screen and rebuilds it from the same intent; all four must come back
        // unchanged.
        row(3).getChildAt(2).performClick();
        click(R.id.mSun);
        click(R.id.mAddMidday);
        ((EditText) row(2).getChildAt(3)).setText("voted");
        click(R.id.confirmColumn);
        controller.pause().stop().destroy();
        open();
        assertEquals("✖", text(row(3).getChildAt(2)));
        assertEquals("نیمروز ۱", text(activity.findViewById(R.id.confirmedColumn)));
        assertEquals("voted", text(row(2).getChildAt(3)));
        assertTrue(((android.widget.CompoundButton) activity.findViewById(R.id.mSun)).isChecked());
    }

    @Test
    public void theNightHintsShowOnce() {
        // Passing through one night column once marks all three hint keys in the tour preferences
        // as shown, and the confirmed column still exists afterwards.
        click(R.id.mSun);
        click(R.id.mAddNight);
        click(R.id.confirmColumn);
        android.content.SharedPreferences tour =
                activity.getSharedPreferences("tour_state_prefs", Context.MODE_PRIVATE);
        assertTrue(tour.getBoolean("manage_asleep_shown", false));
        assertTrue(tour.getBoolean("manage_column_hint_shown", false));
        assertTrue(tour.getBoolean("manage_confirmed_column_hint_shown", false));
        assertNotNull(activity.findViewById(R.id.confirmedColumn));
    }
}
