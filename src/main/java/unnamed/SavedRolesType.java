package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.List;

/**
 * Gson type of the roles that scenarios are made of.
 */
public final class SavedRolesType extends TypeToken<List<RoleActivity.Role>> {
}
