/*
 * Stores three lists in the game_storage preferences, each as one JSON string under players, roles
 * or games, using the shared mafia Gson and types built once in the constructor. Every getter
 * parses the stored string again and every setter rewrites the whole list, so a change means read,
 * copy, edit and write, as saveGame does. writeBackup puts the three lists into one JSON object.
 * readBackup accepts that object and replaces only the parts it holds, or accepts one scenario and
 * merges it by name. Neither stream is closed here; the caller owns them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import ir.torvitia.smsmafia.mafia.Player;
import ir.torvitia.smsmafia.mafia.MafiaUtilsKt;
import ir.torvitia.smsmafia.mafia.RoleActivity;
import ir.torvitia.smsmafia.mafia.Scenario;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the game's players, roles and saved scenarios as JSON in the game_storage preferences, and
 * writes or reads all three as one backup file.
 */
public final class GameStorage {
    private final int mode;
    private final Gson gson;
    /**
     * These are full generic types, so Gson builds typed lists of roles, players and scenarios;
     * they are built once and reused.
     */
    private final Type rolesType;
    private final Type playersType;
    private final Type gamesType;

    /** What a loaded file held. */
    public static final class Loaded {
        public final int players;
        public final int roles;
        public final int games;

        Loaded(int players, int roles, int games) {
            this.players = players;
            this.roles = roles;
            this.games = games;
        }
    }

    /**
     * mode is the preferences' open mode (0, private).
     */
    public GameStorage(int mode) {
        this.mode = mode;
        this.gson = MafiaUtilsKt.getMafiaGson();
        this.rolesType = new SavedRolesType().getType();
        this.playersType = new SavedPlayersType().getType();
        this.gamesType = new SavedGamesType().getType();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("game_storage", mode);
    }

    private <T> List<T> read(Context context, String key, Type type) {
        // A missing key reads as "[]", an empty list; the null check covers a stored value such as
        // "null" that parses to null.
        List<T> list = gson.fromJson(prefs(context).getString(key, "[]"), type);
        // Collections.emptyList cannot be changed, so callers that edit a result copy it first, as
        // saveGame does.
        return list == null ? Collections.emptyList() : list;
    }

    private void write(Context context, String key, List<?> list, Type type) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new list.
        prefs(context).edit().putString(key, gson.toJson(list, type)).apply();
    }

    public List<Player> getPlayers(Context context) {
        return read(context, "players", playersType);
    }

    public void setPlayers(Context context, List<Player> players) {
        write(context, "players", players, playersType);
    }

    public List<RoleActivity.Role> getRoles(Context context) {
        return read(context, "roles", rolesType);
    }

    public void setRoles(Context context, List<RoleActivity.Role> roles) {
        write(context, "roles", roles, rolesType);
    }

    public List<Scenario> getGames(Context context) {
        return read(context, "games", gamesType);
    }

    public void setGames(Context context, List<Scenario> games) {
        write(context, "games", games, gamesType);
    }

    /**
     * Saves the scenario, in place of a saved one of the same name, and adds its roles that are
     * not yet known.
     */
    public void saveGame(Context context, Scenario game) {
        // Copying every scenario except the one with the same name, then appending, replaces an
        // old save and moves it to the end. Example: saved [A, B], saving a new B gives [A,
        // B(new)]; saving C gives [A, B, C].
        List<Scenario> games = new ArrayList<>();
        for (Scenario saved : getGames(context)) {
            if (!saved.getName().equals(game.getName())) {
                games.add(saved);
            }
        }
        games.add(game);
        setGames(context, games);
        List<RoleActivity.Role> roles = new ArrayList<>(getRoles(context));
        for (RoleActivity.Role role : game.getRoles()) {
            // contains uses Role.equals, so a role already stored, or repeated within the
            // scenario, is added only once.
            if (!roles.contains(role)) {
                roles.add(role);
            }
        }
        // Games and roles are two separate writes, not one transaction.
        setRoles(context, roles);
    }

    /** Writes the players, roles and saved scenarios as one JSON object. */
    public void writeBackup(Context context, OutputStream out) throws IOException {
        JsonObject backup = new JsonObject();
        backup.add("players", gson.toJsonTree(getPlayers(context), playersType));
        backup.add("roles", gson.toJsonTree(getRoles(context), rolesType));
        backup.add("games", gson.toJsonTree(getGames(context), gamesType));
        // UTF-8 is fixed, so the file reads back the same whatever the platform's default charset.
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        gson.toJson(backup, writer);
        // The writer is not closed here, so without flush its buffered characters could never
        // reach out.
        writer.flush();
    }

    /**
     * Reads a backup, whose parts replace the stored ones, or one scenario (an object with a name),
     * which is saved beside the others.
     */
    public Loaded readBackup(Context context, InputStream in) {
        // Malformed input makes parseReader throw a JsonParseException subtype, which propagates
        // before anything is stored.
        JsonElement element = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (!element.isJsonObject()) {
            throw new JsonParseException("Not a JSON object");
        }
        JsonObject object = element.getAsJsonObject();
        // The name check comes first, so an object that has a name and also players is taken as a
        // scenario.
        if (object.has("name")) {
            Scenario game = gson.fromJson(object, Scenario.class);
            // A scenario with no roles is rejected before anything is written.
            if (game.getRoles() == null) {
                throw new JsonParseException("A scenario without roles");
            }
            saveGame(context, game);
            // The count is all the scenario's roles, not just the new ones. Example: 5 roles, 3
            // already known, reports 0 players, 5 roles and 1 game.
            return new Loaded(0, game.getRoles().size(), 1);
        }
        // An object with none of the three keys and no name is an error, not an empty backup.
        if (!object.has("players") && !object.has("roles") && !object.has("games")) {
            throw new JsonParseException("Neither a backup nor a scenario");
        }
        // All three parts are parsed before any write, so a parse failure in games leaves stored
        // players and roles unchanged.
        List<Player> players = parse(object, "players", playersType);
        List<RoleActivity.Role> roles = parse(object, "roles", rolesType);
        List<Scenario> games = parse(object, "games", gamesType);
        // A missing part stays null and its stored list is kept, while an empty list clears it.
        // Example: {"players":[]} clears the players and keeps the roles and games.
        if (players != null) {
            setPlayers(context, players);
        }
        if (roles != null) {
            setRoles(context, roles);
        }
        if (games != null) {
            setGames(context, games);
        }
        return new Loaded(players == null ? 0 : players.size(), roles == null ? 0 : roles.size(),
                games == null ? 0 : games.size());
    }

    private <T> List<T> parse(JsonObject object, String key, Type type) {
        // null marks an absent key, kept apart from a present but empty list.
        return object.has(key) ? gson.fromJson(object.get(key), type) : null;
    }
}
