/*
 * Subclasses TypeToken so Gson gets the full List<String> type when reading JSON arrays.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityLoadCardsType2 : TypeToken<List<String>>()
