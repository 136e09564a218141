/*
 * Wraps ResultActivity.SavedGame in a TypeToken, giving Gson the target type for conversion.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityLoadTableDataS1 : TypeToken<ResultActivity.SavedGame>()
