package ir.torvitia.smsmafia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.DeviceStores;
import ir.torvitia.smsmafia.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void setUp() {
        DeviceStores.install();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private void sms(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, address);
        values.put(Telephony.Sms.BODY, body);
        values.put(Telephony.Sms.DATE, date);
        values.put(Telephony.Sms.TYPE, type);
        activity.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    private int count() {
        try (Cursor cursor = activity.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private AlertDialog clickRow(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(Intent request, Uri uri) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesExportedToTheNamedFileComeBackOnImport() throws Exception {
        sms("+15550001", "Night falls", 1000L, Telephony.Sms.MESSAGE_TYPE_INBOX);
        sms("+15550002", "You are the doctor", 2000L, Telephony.Sms.MESSAGE_TYPE_SENT);

        AlertDialog nameDialog = clickRow(R.id.settings_export_messages);
        ((EditText) nameDialog.findViewById(R.id.export_messages_filename)).setText("game night");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("game night.json", create.getStringExtra(Intent.EXTRA_TITLE));
        Uri file = Uri.parse("content://documents/game_night.json");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(file, written);
        answer(create, file);
        String json = written.toString(StandardCharsets.UTF_8.name());
        assertTrue(json, json.contains("\"body\":\"Night falls\"") && json.contains("\"address\":\"+15550002\""));

        activity.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
        assertEquals(0, count());
        activity.findViewById(R.id.settings_import_messages).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertTrue(java.util.Arrays.asList(open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/json"));
        shadowOf(activity.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(written.toByteArray()));
        answer(open, file);
        assertEquals(2, count());
        assertEquals(activity.getString(R.string.importing_successful, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsAreExportedAsKeyValueLinesToATxtFile() throws Exception {
        new AppConfig(activity).prefs.edit().putBoolean("use_recycle_bin", true).putInt("text_color", 5).commit();
        AlertDialog dialog = clickRow(R.id.settings_export_settings);
        String name = ((EditText) dialog.findViewById(R.id.export_settings_filename)).getText().toString();
        assertTrue(name, name.startsWith("settings_") && name.endsWith(".txt"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(name, create.getStringExtra(Intent.EXTRA_TITLE));
        Uri file = Uri.parse("content://documents/settings.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(file, written);
        answer(create, file);
        String text = written.toString(StandardCharsets.UTF_8.name());
        assertTrue(text, text.contains("text_color=5\n") && text.contains("use_recycle_bin=true\n"));
        assertTrue(new AppConfig(activity).prefs.contains("last_exported_settings_folder"));
    }

    @Test
    public void blockedKeywordsAndNumbersStayBehindTheUnpaidGate() {
        for (int row : new int[]{R.id.settings_manage_blocked_keywords, R.id.settings_manage_blocked_numbers}) {
            AlertDialog dialog = clickRow(row);
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            dialog.dismiss();
        }
    }

    @Test
    public void colorsNotificationsAndLanguageOpenTheirScreens() {
        activity.findViewById(R.id.settings_customize_colors).performClick();
        assertEquals("org.fossify.commons.activities.CustomizationActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settings_customize_notifications).performClick();
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(activity.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        activity.findViewById(R.id.settings_language).performClick();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
