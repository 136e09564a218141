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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.fossify.commons.activities.CustomizationActivity;

import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CallbackDialog;
import unnamed.MessagesBackup;

/**
 * The messenger's settings screen: colours, notifications, language, the blocked numbers and
 * keywords, and the export and import of the messages and the export of the settings.
 */
public final class SettingsActivity extends BaseActivity {
    public static int initMarker;
    /** The types of file that importing the messages accepts. */
    public final ArrayList<String> pendingItems = new ArrayList<>(Arrays.asList("application/json", "application/octet-stream", "text/plain"));
    public ActivityResultLauncher<String[]> exporter;
    public ActivityResultLauncher<String> exportLauncher;
    public ActivityResultLauncher<String> settingsExportLauncher;
    public CallbackDialog currentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exporter = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::importMessagesFrom);
        exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), this::exportMessagesTo);
        settingsExportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), this::exportSettingsTo);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.settings);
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
        ActivityUtils.launchActivityIntent(this, new Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }

    private void exportMessagesTo(Uri uri) {
        if (uri == null) {
            return;
        }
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
            int count = MessagesBackup.importFrom(getContentResolver(), in);
            Toast.makeText(this, getString(R.string.importing_successful, count), Toast.LENGTH_LONG).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.importing_failed, Toast.LENGTH_LONG).show();
        }
    }

    /** Writes each setting as a key=value line, in key order. */
    private void exportSettingsTo(Uri uri) {
        if (uri == null) {
            return;
        }
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            for (Map.Entry<String, ?> entry : new TreeMap<>(new AppConfig(this).prefs.getAll()).entrySet()) {
                writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
            }
            writer.flush();
            Toast.makeText(this, R.string.settings_exported, Toast.LENGTH_LONG).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.exporting_failed, Toast.LENGTH_LONG).show();
        }
    }
}
