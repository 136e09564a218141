/*
 * Gives Gson the nested List<Map<String, Any>> type, so each JSON object element becomes a map.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityOnCreateType2 : TypeToken<List<Map<String, Any>>>()
