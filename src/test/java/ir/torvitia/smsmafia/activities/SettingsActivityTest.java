/*
 * Covers settings actions reached through MessengerRun.settings: exporting messages to a named
 * JSON document and importing it back, exporting preferences as a text file, the locked-features
 * dialog, the rows that start other screens, and a direct run of SwitchLambda kind 8 on a
 * ThemeSnapshot. Document pickers are answered by feeding the started request back through
 * receiveResult with a content URI whose streams are registered on the shadow content resolver, so
 * the activity writes and reads in-memory bytes. Each test starts from prepare.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.prepare;
import static ir.torvitia.smsmafia.activities.MessengerRun.putSms;
import static ir.torvitia.smsmafia.activities.MessengerRun.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fossify.commons.activities.CustomizationActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.SwitchLambda;
import unnamed.ThemeSnapshot;

/** The settings, opened from the launcher entry through the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void setUp() {
        prepare();
    }

    /**
     * Bodies come in ascending date order, so the import assertion checks both presence and order.
     */
    private static List<String> bodies(Activity activity) {
        List<String> bodies = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.DATE)) {
            while (cursor.moveToNext()) {
                bodies.add(cursor.getString(0));
            }
        }
        return bodies;
    }

    /**
     * Clicks a settings row, idles so its dialog can show, and returns the newest dialog.
     */
    private static AlertDialog clickRow(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Delivers RESULT_OK with the chosen URI as the picker would, then idles so the write or read
     * runs.
     */
    private static void answer(Activity activity, Intent request, Uri uri) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesExportedToTheNamedFileComeBackOnImport() throws Exception {
        putSms("+15550001", "Night falls", 1000L, Telephony.Sms.MESSAGE_TYPE_INBOX, true);
        putSms("+15550002", "You are the doctor", 2000L, Telephony.Sms.MESSAGE_TYPE_SENT, true);
        SettingsActivity activity = settings();

        AlertDialog nameDialog = clickRow(activity, R.id.settings_export_messages);
        ((EditText) nameDialog.findViewById(R.id.export_messages_filename)).setText("game night");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        // The typed name gets a .json suffix as the picker's title.
        assertEquals("game night.json", create.getStringExtra(Intent.EXTRA_TITLE));
        Uri file = Uri.parse("content://documents/game_night.json");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered before answering, so the export writes into this buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(file, written);
        answer(activity, create, file);
        String json = written.toString(StandardCharsets.UTF_8.name());
        assertTrue(json, json.contains("\"body\":\"Night falls\"") && json.contains("\"address\":\"+15550002\""));

        // Import adds back the message that is gone and skips the one that is still stored.
        activity.getContentResolver().delete(Telephony.Sms.CONTENT_URI, "body = ?", new String[]{"Night falls"});
        activity.findViewById(R.id.settings_import_messages).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertTrue(Arrays.asList(open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/json"));
        // The exported bytes are served back as the chosen file's content.
        shadowOf(activity.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(written.toByteArray()));
        answer(activity, open, file);
        // Night falls (date 1000) returns ahead of the message still stored (date 2000), and the
        // toast reports one import, so the message still present was skipped.
        assertEquals(Arrays.asList("Night falls", "You are the doctor"), bodies(activity));
        assertEquals(activity.getString(R.string.importing_successful, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsAreExportedAsKeyValueLinesToATxtFile() throws Exception {
        // Seeds two preferences whose lines the export must contain.
        new AppConfig(MessengerRun.context()).prefs.edit().putBoolean("use_recycle_bin", true).putInt("text_color", 5).commit();
        SettingsActivity activity = settings();
        AlertDialog dialog = clickRow(activity, R.id.settings_export_settings);
        String name = ((EditText) dialog.findViewById(R.id.export_settings_filename)).getText().toString();
        // Only the settings_ prefix and the .txt suffix of the default name are checked.
        assertTrue(name, name.startsWith("settings_") && name.endsWith(".txt"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(name, create.getStringExtra(Intent.EXTRA_TITLE));
        Uri file = Uri.parse("content://documents/settings.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(file, written);
        answer(activity, create, file);
        String text = written.toString(StandardCharsets.UTF_8.name());
        // Each preference is written as key=value followed by a newline.
        assertTrue(text, text.contains("text_color=5\n") && text.contains("use_recycle_bin=true\n"));
        // The export also records last_exported_settings_folder in the preferences.
        assertTrue(new AppConfig(activity).prefs.contains("last_exported_settings_folder"));
    }

    @Test
    public void unlockShowsTheLockedDialogAndColorsNotificationsAndLanguageOpenTheirScreens() {
        SettingsActivity activity = settings();
        AlertDialog locked = clickRow(activity, R.id.settings_unlock_features);
        // The dialog shows the HTML string rendered to plain text.
        assertEquals(Html.fromHtml(activity.getString(R.string.internet_required)).toString(), ((TextView) locked.findViewById(R.id.dialog_scroll_text)).getText().toString());
        locked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(locked.isShowing());
        // The positive button only closes the dialog; no screen starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.settings_customize_colors).performClick();
        // follow throws unless the colors row started that screen.
        MessengerRun.follow(activity, CustomizationActivity.class);
        activity.findViewById(R.id.settings_customize_notifications).performClick();
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(activity.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        activity.findViewById(R.id.settings_language).performClick();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** SwitchLambda kind 8: the launch's theme step; no app hands the messenger a snapshot, so its rules are run here. */
    @Test
    public void aSharedThemeIsStoredOnlyForAThemeTypeAndItsFontOnlyWithTheFile() throws Exception {
        android.content.Context context = MessengerRun.context();
        android.content.SharedPreferences prefs = new AppConfig(context).prefs;
        ThemeSnapshot theme = new ThemeSnapshot();
        // The snapshot carries a switch option, a background color, and a font type with its file
        // name.
        theme.showCheckmarksOnSwitches = true;
        theme.backgroundColor = 0xFF102030;
        theme.fontType = 2;
        theme.fontFileName = "shared.ttf";
        // themeType is unset on this run: the switch option is stored, the background color is
        // not.
        new SwitchLambda(8, context, null).handle(theme);
        assertTrue(prefs.getBoolean("show_checkmarks_on_switches", false));
        assertFalse(prefs.contains("background_color"));

        theme.themeType = 2;
        // With themeType 2 the color is stored, but the font type stays at the default while
        // files/fonts has no shared.ttf.
        new SwitchLambda(8, context, null).handle(theme);
        assertEquals(0xFF102030, prefs.getInt("background_color", 0));
        assertEquals(0, prefs.getInt("custom_font_type", 0));
        java.io.File fonts = new java.io.File(context.getFilesDir(), "fonts");
        // An empty shared.ttf in files/fonts is enough for the next run to store font type 2.
        fonts.mkdirs();
        new java.io.File(fonts, "shared.ttf").createNewFile();
        new SwitchLambda(8, context, null).handle(theme);
        assertEquals(2, prefs.getInt("custom_font_type", 0));
    }
}
