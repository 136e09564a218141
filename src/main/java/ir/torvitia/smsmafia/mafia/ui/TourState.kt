/*
 * Records, per screen name, whether its tour has been shown, as boolean flags in one private
 * preferences file. isShown reads a flag and gets false when it was never written, markShownFor
 * sets one flag, and markAllShown and clearAll set or remove the flags of the listed screens.
 */
package ir.torvitia.smsmafia.mafia.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * Whether each game screen's tour was already shown, kept in tour_state_prefs.
 */
object TourState {
    /**
     * The only screens that markAllShown and clearAll touch. A flag set through markShownFor under
     * any other name is never set or cleared by them.
     */
    private val SCREENS = listOf("game", "scenario", "role", "result", "manage")

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("tour_state_prefs", Context.MODE_PRIVATE)

    private fun key(screen: String) = "tour_shown_$screen"

    @JvmStatic
    fun isShown(context: Context, screen: String): Boolean = prefs(context).getBoolean(key(screen), false)

    @JvmStatic
    fun markShownFor(context: Context, screen: String) {
        prefs(context).edit().putBoolean(key(screen), true).apply()
    }

    @JvmStatic
    fun markAllShown(context: Context) {
        val editor = prefs(context).edit()
        // All flags go through one editor and one apply, so they are written together rather than
        // in separate commits.
        SCREENS.forEach { editor.putBoolean(key(it), true) }
        editor.apply()
    }

    @JvmStatic
    fun clearAll(context: Context) {
        val editor = prefs(context).edit()
        SCREENS.forEach { editor.remove(key(it)) }
        editor.apply()
    }
}
