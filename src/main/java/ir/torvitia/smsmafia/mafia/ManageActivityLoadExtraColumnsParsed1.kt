/*
 * Lets Gson read JSON into List<ManageActivity.ExtraColumn>, keeping the element type despite
 * generic erasure.
 */
package ir.torvitia.smsmafia.mafia

import com.google.gson.reflect.TypeToken

class ManageActivityLoadExtraColumnsParsed1 : TypeToken<List<ManageActivity.ExtraColumn>>()
