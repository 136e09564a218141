/*
 * Keeps the list of registered players and moves the whole stored state in and out of a JSON file
 * the user picks. Every player change goes through getStorage(): the list is read, copied,
 * extended and written back, then showPlayers() rebuilds the rows from storage rather than from
 * the edit. The save and load launchers hand the picked Uri to saveTo or loadFrom, which report
 * success or the failure message in a long toast. The scenarios screen opens only once storage
 * holds at least one player.
 */
package ir.torvitia.smsmafia.mafia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.JsonParseException;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.mafia.ui.GameTourManager;
import ir.torvitia.smsmafia.mafia.ui.TourState;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import unnamed.ClickRouter;
import unnamed.GameStorage;
import unnamed.SizeTracker;
import unnamed.ValueProvider;

/**
 * The game's home: the registered players, the backup save and load, and the way on to the
 * scenarios.
 */
public final class GameActivity extends BaseGameActivity {
    /**
     * Created on first getValue(); getStorage() casts that value, so it must be a GameStorage.
     */
    private final Lazy storage = new SizeTracker(new ValueProvider(16));
    private ViewGroup root;
    private LinearLayout playersList;
    private EditText nameInput;
    private EditText phoneInput;
    /**
     * Both launchers are registered while the activity is constructed, because the result API
     * requires registration before the activity starts and throws if it comes later.
     */
    private final ActivityResultLauncher<String> saveLauncher =
            registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), this::saveTo);
    private final ActivityResultLauncher<String[]> loadLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::loadFrom);

    private GameStorage getStorage() {
        return (GameStorage) storage.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.game_activity);
        root = findViewById(R.id.gRoot);
        playersList = findViewById(R.id.gPlayers);
        nameInput = findViewById(R.id.gPlayerName);
        phoneInput = findViewById(R.id.gPlayerPhone);
        // Each listener carries this activity and its own index, 0 to 4; the index alone tells the
        // five listeners apart.
        findViewById(R.id.ivManage).setOnClickListener(new ClickRouter(this, 0));
        findViewById(R.id.ivSave).setOnClickListener(new ClickRouter(this, 1));
        findViewById(R.id.ivLoad).setOnClickListener(new ClickRouter(this, 2));
        findViewById(R.id.gAddPlayer).setOnClickListener(new ClickRouter(this, 3));
        findViewById(R.id.gNext).setOnClickListener(new ClickRouter(this, 4));
        showPlayers();
        // The first visit shows the tour once; start() from the help replays it.
        root.post(() -> {
            // Runs after the first layout, when the views the tour points at have their size and
            // place; the check reads TourState under the key game.
            if (!TourState.isShown(this, "game")) {
                new GameTourManager(this, root).startTour();
            }
        });
    }

    private void showPlayers() {
        // Rebuilt from scratch each time, so the rows always follow storage; with no players the
        // list is simply left empty.
        playersList.removeAllViews();
        for (Player player : getStorage().getPlayers(this)) {
            // Inflated against playersList for its layout params but not attached, then added by
            // hand.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.game_player_row, playersList, false);
            row.setText(getString(R.string.game_player_row, player.getName(), player.getPhone()));
            playersList.addView(row);
        }
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** Help: replays the tour. */
    public static void onHelpClick(GameActivity activity, View view) {
        new GameTourManager(activity, activity.root).start();
    }

    /** Save: the user picks the backup file. */
    public static void onSaveClick(GameActivity activity, View view) {
        activity.saveLauncher.launch("mafia-backup.json");
    }

    /** Load: the user picks a backup or a downloaded scenario. */
    public static void onLoadClick(GameActivity activity, View view) {
        activity.loadLauncher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
    }

    /** Adds the typed player. */
    public static void onAddPlayerClick(GameActivity activity, View view) {
        // Both fields are trimmed, so input of only spaces counts as empty and is refused with a
        // toast.
        String name = activity.nameInput.getText().toString().trim();
        String phone = activity.phoneInput.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty()) {
            activity.toast(activity.getString(R.string.game_player_missing));
            return;
        }
        // Works on a copy and hands the whole list back to setPlayers, with the new player last.
        // Nothing here checks for a repeated name or phone.
        List<Player> players = new ArrayList<>(activity.getStorage().getPlayers(activity));
        players.add(new Player(name, phone));
        activity.getStorage().setPlayers(activity, players);
        // The fields are cleared only after the player is stored, so a refused entry keeps what
        // was typed.
        activity.nameInput.setText("");
        activity.phoneInput.setText("");
        activity.showPlayers();
    }

    /** Goes on to choose a scenario. */
    public static void onNextClick(GameActivity activity, View view) {
        // Reads storage again rather than the shown rows, so the check also holds right after a
        // load.
        if (activity.getStorage().getPlayers(activity).isEmpty()) {
            activity.toast(activity.getString(R.string.game_no_players));
            return;
        }
        activity.startActivity(new Intent(activity, ScenarioActivity.class));
    }

    private void saveTo(Uri uri) {
        // The picker gives null when the user backs out; nothing is written then.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream even when writeBackup throws; the caught message
        // goes into the failure text.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            getStorage().writeBackup(this, out);
            toast(getString(R.string.game_saved));
        } catch (IOException | RuntimeException e) {
            toast(getString(R.string.game_save_failed, e.getMessage()));
        }
    }

    private void loadFrom(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // readBackup returns the counts it took in; the player rows are redrawn from storage
            // since the load may have replaced them.
            GameStorage.Loaded loaded = getStorage().readBackup(this, in);
            showPlayers();
            toast(getString(R.string.game_loaded, loaded.players, loaded.roles, loaded.games));
        } catch (IOException | JsonParseException | IllegalStateException e) {
            toast(getString(R.string.game_load_failed, e.getMessage()));
        }
    }
}
