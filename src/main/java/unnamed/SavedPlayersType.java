package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.torvitia.smsmafia.mafia.Player;

import java.util.List;

/**
 * Gson type of the registered players.
 */
public final class SavedPlayersType extends TypeToken<List<Player>> {
}
