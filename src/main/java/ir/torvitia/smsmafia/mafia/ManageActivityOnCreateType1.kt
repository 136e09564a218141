/*
 * Keeps the List<RoleActivity.AssignedRole> type argument available to Gson at runtime through
 * subclassing.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityOnCreateType1 : TypeToken<List<RoleActivity.AssignedRole>>()
