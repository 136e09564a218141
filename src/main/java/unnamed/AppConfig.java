/*
 * Reads and writes the app's settings in one shared-preferences file, opened once in the
 * constructor. Each getter reads its key with a default, so an unset key gives false, 0, the
 * dd.MM.yyyy pattern or an empty set. Each setter writes through an editor's apply. The set
 * getters hand back a new HashSet, so a caller changes only its copy and must write it back, as
 * addBlockedKeyword does.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, kept in the package's default shared preferences.
 */
public class AppConfig {
    public final Context context;
    public final SharedPreferences prefs;

    public AppConfig(Context context) {
        this.context = context;
        // Opens the same file that PreferenceManager's default preferences use (the package name
        // plus "_preferences"), in private mode, so this class and the settings screens see the
        // same values.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Whether deleted messages go to the recycle bin first. */
    public boolean getUseRecycleBin() {
        return prefs.getBoolean("use_recycle_bin", false);
    }

    /** The thread ids of the pinned conversations, as decimal strings. */
    public Set<String> getPinnedConversations() {
        // The copy matters: the set from getStringSet must not be changed in place, and a changed
        // copy is stored only when it is written back with putStringSet.
        return new HashSet<>(prefs.getStringSet("pinned_conversations", new HashSet<>()));
    }

    /** The keywords whose messages are blocked. */
    public Set<String> getBlockedKeywords() {
        return new HashSet<>(prefs.getStringSet("blocked_keywords", new HashSet<>()));
    }

    public void addBlockedKeyword(String keyword) {
        // Read, add and write run as one sequence. A keyword that is already present leaves the
        // set unchanged, but the write still replaces the stored set with the copy.
        Set<String> keywords = getBlockedKeywords();
        keywords.add(keyword);
        // apply updates the in-memory values at once and writes to disk later, so a following
        // getBlockedKeywords already sees the new keyword.
        prefs.edit().putStringSet("blocked_keywords", keywords).apply();
    }

    /** Whether a sent SMS asks for a delivery report. */
    public boolean getDeliveryReports() {
        return prefs.getBoolean("enable_delivery_reports", false);
    }

    /** The date pattern of message times, such as dd.MM.yyyy. */
    public String getDateFormat() {
        return prefs.getString("date_format", "dd.MM.yyyy");
    }

    /** The thread ids, as decimal strings, whose conversations have a notification channel of their own. */
    public Set<String> getCustomNotifications() {
        return new HashSet<>(prefs.getStringSet("custom_notifications", new HashSet<>()));
    }

    public void setUsingSharedTheme(boolean using) {
        prefs.edit().putBoolean("is_using_shared_theme", using).apply();
    }

    public void setCustomFontFileName(String fileName) {
        prefs.edit().putString("custom_font_file_name", fileName).apply();
    }

    public int getAppIconColor() {
        // Returns 0 when no colour has been stored.
        return prefs.getInt("app_icon_color", 0);
    }

    public void setAppIconColor(int color) {
        prefs.edit().putInt("app_icon_color", color).apply();
    }
}
