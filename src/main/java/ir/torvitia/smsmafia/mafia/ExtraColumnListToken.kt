/*
 * Gives Gson the full List<ManageActivity.ExtraColumn> type, which erasure would otherwise hide.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ExtraColumnListToken : TypeToken<List<ManageActivity.ExtraColumn>>()
