/*
 * Captures List<String> in a TypeToken subclass so Gson keeps the element type at runtime.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityLoadCardsType1 : TypeToken<List<String>>()
