package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.torvitia.smsmafia.mafia.Scenario;

import java.util.List;

/**
 * Gson type of the saved scenarios.
 */
public final class SavedGamesType extends TypeToken<List<Scenario>> {
}
