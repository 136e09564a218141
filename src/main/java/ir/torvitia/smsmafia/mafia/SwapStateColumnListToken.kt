/*
 * Gson type token for List<ManageActivity.ExtraColumn>, the same type that ExtraColumnListToken
 * captures.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class SwapStateColumnListToken : TypeToken<List<ManageActivity.ExtraColumn>>()
