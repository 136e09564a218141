/*
 * The settings screen. Three result launchers are registered in onCreate: one picks a file to
 * import messages, one creates a JSON file for exporting messages, and one creates a text file for
 * exporting settings. The clickable rows are wired to SettingsClickListener by index, and the
 * launchers later call back into the export and import methods here. Those methods open a stream
 * on the chosen URI, delegate to MessagesBackup or write the preferences, and report success or
 * failure in a Toast.
 */
package ir.torvitia.smsmafia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ir.torvitia.smsmafia.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.fossify.commons.activities.CustomizationActivity;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CallbackDialog;
import unnamed.MessagesBackup;
import unnamed.SettingsClickListener;
import unnamed.SettingsExportHolder;

/**
 * The messenger's settings screen: colours, notifications, language, the blocked numbers and
 * keywords, and the export and import of the messages and the export of the settings.
 */
public final class SettingsActivity extends BaseActivity {
    public static int initMarker;
    /** The types of file that importing the messages accepts. */
    public final ArrayList<String> importMimeTypes = new ArrayList<>(Arrays.asList("application/json", "application/octet-stream", "text/plain"));
    public ActivityResultLauncher<String[]> importLauncher;
    public ActivityResultLauncher<String> exportLauncher;
    public ActivityResultLauncher<String> settingsExportLauncher;
    public CallbackDialog currentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called before the activity is started, which is why
        // all three launchers are created first in onCreate.
        importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::importMessagesFrom);
        exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), this::exportMessagesTo);
        settingsExportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), this::exportSettingsTo);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.settings);
        // The index given to SettingsClickListener selects the row's action, so each row needs its
        // own distinct index.
        findViewById(R.id.settings_import_messages).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.settings_unlock_features).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.settings_customize_colors).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.settings_manage_blocked_keywords).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.settings_export_messages).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.settings_customize_notifications).setOnClickListener(new SettingsClickListener(this, 5));
        findViewById(R.id.settings_language).setOnClickListener(new SettingsClickListener(this, 6));
        findViewById(R.id.settings_manage_blocked_numbers).setOnClickListener(new SettingsClickListener(this, 7));
        findViewById(R.id.settings_export_settings).setOnClickListener(view -> exportSettings());
    }

    public void startCustomizationActivity() {
        startActivity(new Intent(this, CustomizationActivity.class));
    }

    public void launchCustomizeNotificationsIntent() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        ActivityUtils.launchActivityIntent(this, intent);
    }

    public void launchChangeAppLanguageIntent() {
        // The package URI uses the package scheme with no fragment, which points the system's
        // per-app language screen at this app.
        ActivityUtils.launchActivityIntent(this, new Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    private void exportMessagesTo(Uri uri) {
        // The document contracts deliver a null URI when the user leaves the picker without
        // choosing, and nothing is then written.
        if (uri == null) {
            return;
        }
        // The stream is closed by try-with-resources even when the export fails. The Toast reports
        // the count that MessagesBackup returns.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            int count = MessagesBackup.export(getContentResolver(), out);
            Toast.makeText(this, getString(R.string.exporting_successful, count), Toast.LENGTH_LONG).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.exporting_failed, Toast.LENGTH_LONG).show();
        }
    }

    private void importMessagesFrom(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The import reads from the chosen document and reports how many items MessagesBackup
            // says it imported.
            int count = MessagesBackup.importFrom(getContentResolver(), in);
            Toast.makeText(this, getString(R.string.importing_successful, count), Toast.LENGTH_LONG).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.importing_failed, Toast.LENGTH_LONG).show();
        }
    }

    private void exportSettings() {
        // The suggested name is settings_ followed by the current local time from year down to
        // seconds, joined by underscores. Locale.US keeps the digits ASCII on every device.
        String name = "settings_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        // Only the file name from the holder's callback is used, as the name CreateDocument
        // suggests. The path argument is ignored.
        new SettingsExportHolder(this, name, (path, filename) -> settingsExportLauncher.launch(filename));
    }

    /** Writes each setting as a key=value line, in key order. */
    private void exportSettingsTo(Uri uri) {
        if (uri == null) {
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            // The TreeMap orders entries by key. Each value is written with its string form, so a
            // string set shows as "[a, b]". For example, the entries b=1 and a=true are written as
            // the lines a=true and then b=1.
            for (Map.Entry<String, ?> entry : new TreeMap<>(new AppConfig(this).prefs.getAll()).entrySet()) {
                writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
            }
            // The writer buffers its output and is never closed itself, so this flush is what
            // pushes the text into the stream before try-with-resources closes it.
            writer.flush();
            Toast.makeText(this, R.string.settings_exported, Toast.LENGTH_LONG).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.exporting_failed, Toast.LENGTH_LONG).show();
        }
    }
}
