/*
 * Wraps ResultActivity.SavedGame in a TypeToken for Gson, the same type
 * ManageActivityLoadTableDataS1 captures.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivitySaveTableDataSavedGame1 : TypeToken<ResultActivity.SavedGame>()
