/*
 * Drives the game's home screen under Robolectric, starting from the launcher splash: adding
 * players, saving them to a picked file and loading them back, the first-run tour, and loading a
 * scenario file. Document pickers are answered by hand with receiveResult, passing a temp file's
 * Uri as the chosen document. The main looper is advanced in simulated time so delayed posts run.
 * The tests clear or read the "game_storage" preferences to show what was stored. open, tourView
 * and load are package-visible so GameRun can reuse them.
 */
package ir.torvitia.smsmafia.mafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ir.torvitia.smsmafia.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {
    /** The game's launcher entry: the splash opens the home. */
    static GameActivity open() {
        // Four simulated seconds let the splash's delayed start run. The home is then built from
        // the exact intent the splash started, and two more seconds let its own posted work, such
        // as the tour, appear.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GameActivity home = Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    private static void addPlayer(GameActivity home, String name, String phone) {
        ((EditText) home.findViewById(R.id.gPlayerName)).setText(name);
        ((EditText) home.findViewById(R.id.gPlayerPhone)).setText(phone);
        home.findViewById(R.id.gAddPlayer).performClick();
    }

    /**
     * Joins each row's text with a trailing '|', e.g. "Ann — +15550001|". Every child of gPlayers
     * must be a TextView or the cast throws.
     */
    private static String players(GameActivity home) {
        LinearLayout list = home.findViewById(R.id.gPlayers);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    /**
     * Only direct children of the decor view are searched; the result is null when no tour view is
     * attached.
     */
    static TapTargetView tourView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return (TapTargetView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void typedPlayersAreListedSavedToTheChosenFileAndLoadedBack() throws Exception {
        GameActivity home = open();
        addPlayer(home, "Ann", "+15550001");
        addPlayer(home, "Bob", "+15550002");
        // A blank name is refused, so the list still shows only Ann and Bob.
        addPlayer(home, "", "+15550003");
        assertEquals("Ann — +15550001|Bob — +15550002|", players(home));

        home.findViewById(R.id.ivSave).performClick();
        // Save starts a create-document picker for a result, and the test answers it with a temp
        // file's Uri in place of a user's choice.
        ShadowActivity.IntentForResult save = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        File file = File.createTempFile("backup", ".json");
        shadowOf(home).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The written JSON keeps name before phone with no spaces; the message argument prints the
        // whole file if the check fails.
        assertTrue(json, json.contains("\"name\":\"Bob\",\"phone\":\"+15550002\""));

        // commit writes the cleared storage at once, so the fresh home starts empty and the
        // players seen after loading can only come from the file.
        home.getSharedPreferences("game_storage", 0).edit().clear().commit();
        GameActivity fresh = open();
        assertEquals("", players(fresh));
        fresh.findViewById(R.id.ivLoad).performClick();
        ShadowActivity.IntentForResult load = shadowOf(fresh).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, load.intent.getAction());
        shadowOf(fresh).receiveResult(load.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Ann — +15550001|Bob — +15550002|", players(fresh));

        // With players listed, Next starts ScenarioActivity; only the intent is checked, and the
        // activity is not built.
        fresh.findViewById(R.id.gNext).performClick();
        assertEquals(ScenarioActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTourShowsOnTheFirstVisitACancelEndsItEverywhereAndHelpReplaysIt() {
        GameActivity home = open();
        TapTargetView tour = tourView(home);
        assertNotNull(tour);
        // A tap far outside the outer circle cancels the sequence.
        long now = SystemClock.uptimeMillis();
        // Both events carry the same time and position, so the tour receives a single tap at pixel
        // (1, 1).
        tour.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tour.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(tourView(home));
        // A second home opened through the splash shows no tour either, so the cancel outlasts
        // this activity.
        assertNull(tourView(open()));

        // The manage button replays the tour even after it was cancelled.
        home.findViewById(R.id.ivManage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(tourView(home));
    }

    /**
     * Writes the JSON to a temp file and answers the load button's picker with it. The next
     * activity started for a result must be that picker.
     */
    static void load(GameActivity home, String json) throws Exception {
        File file = File.createTempFile("load", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        home.findViewById(R.id.ivLoad).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aDownloadedScenarioIsKeptBesideThePlayersAndABadFileChangesNothing() throws Exception {
        GameActivity home = open();
        addPlayer(home, "Ann", "+15550001");
        // The exact toast is checked for this scenario-only file, and Ann stays the only player,
        // so loading a scenario keeps the typed players.
        load(home, "{\"name\":\"Classic\",\"roles\":[{\"name\":\"Doctor\",\"side\":0}],\"cards\":[\"Silence\"]}");
        assertEquals("بارگذاری شد: 0 بازیکن، 1 نقش، 1 سناریو", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann — +15550001|", players(home));
        // A JSON array in place of an object fails to load: the toast starts with the failure text
        // and the players are unchanged.
        load(home, "[1, 2]");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("بارگذاری نشد"));
        assertEquals("Ann — +15550001|", players(home));
        // The scenario from the first load is kept in the games preference under its name.
        assertTrue(home.getSharedPreferences("game_storage", 0).getString("games", "").contains("Classic"));
    }
}
