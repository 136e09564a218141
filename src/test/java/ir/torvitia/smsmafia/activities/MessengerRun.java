/*
 * Shared helper for the activity tests. prepare resets the app database singleton and calls
 * DeviceStores.install; launch, settings and behindGate then walk the real start chain from the
 * splash screen onward, building each next activity from the intent its predecessor started.
 * putSms and threadOf seed and look up the device's SMS data. settle and waitFor drain the main
 * looper between short sleeps so that background work can post its results. prepare has to run
 * before a launch, so that no database from an earlier test is used.
 */
package ir.torvitia.smsmafia.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.torvitia.smsmafia.DeviceStores;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** A run of the messenger on messages put into the device's stores: from its launcher entry to its screens. */
final class MessengerRun {
    /**
     * Every helper uses the Robolectric application as its context.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh app database and the device's stores; the launch runs the app's own sideload check. */
    static void prepare() {
        // Clearing the static instance keeps a database held from an earlier test from being
        // reused.
        ir.torvitia.smsmafia.databases.MessagesDatabase.instance = null;
        DeviceStores.install();
    }

    /** A text message in the device's SMS store; its thread is the address's. Type 1 received, 2 sent. */
    static long putSms(String address, String body, long date, int type, boolean read) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", type);
        values.put("read", read ? 1 : 0);
        // The returned URI ends in the new row's id, which is parsed and returned.
        Uri uri = context().getContentResolver().insert(Uri.parse("content://sms"), values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    static long threadOf(String... numbers) {
        // A LinkedHashSet keeps the numbers in the given order; the tests use the id to look up
        // the thread of an address they stored.
        return android.provider.Telephony.Threads.getOrCreateThreadId(context(), new java.util.LinkedHashSet<>(java.util.Arrays.asList(numbers)));
    }

    /** Starts the launcher entry and follows it to the main screen, with its list loaded. */
    static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the intent the splash screen started, so any extras set
        // there are kept.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(main.conversationsList);
        return main;
    }

    /** From the launcher entry through the main screen's menu item to the settings. */
    static SettingsActivity settings() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(ir.torvitia.smsmafia.R.id.show_settings);
        return follow(main, SettingsActivity.class);
    }

    /**
     * Taps a blocked list's row in the settings: the unpaid gate shows its dialog and starts
     * nothing. The screen then starts behind the gate with the intent that the row would send.
     */
    static <T extends Activity> T behindGate(int row, Class<T> type) {
        SettingsActivity settings = settings();
        // The click posts its work, so the looper is idled before the dialog is inspected.
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The gate passes the check only if its dialog is showing and no activity start was
        // recorded; either failure throws.
        if (!dialog.isShowing() || shadowOf(settings).getNextStartedActivity() != null) {
            throw new AssertionError("the gate let " + type.getSimpleName() + " through");
        }
        dialog.dismiss();
        // Built from a plain intent to the screen class, the intent the row would send.
        return Robolectric.buildActivity(type, new Intent(settings, type)).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing start and a start of a different component both fail, with the intent in the
        // message.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets background work and the main thread finish, then lays out the list. */
    static void settle(RecyclerView list) {
        // 25 rounds of idle plus a 20 ms sleep give background threads about half a second to post
        // to the main thread.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever the final sleep let through.
        shadowOf(Looper.getMainLooper()).idle();
        if (list != null) {
            // EXACTLY specs fix the list at 1080 by 1920 pixels, so enough rows are bound for row
            // and titles to find them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 100 settle rounds of about 0.5 s each, so roughly 50 s at most before the check
        // fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(null);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    /** The row view of the conversation whose title is shown as this text. */
    static View row(RecyclerView list, String title) {
        // Only laid-out child views are searched, so a row outside the 1920-pixel window is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            android.widget.TextView text = child.findViewById(ir.torvitia.smsmafia.R.id.conversation_address);
            if (text.getText().toString().equals(title)) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String[] titles(RecyclerView list) {
        // Titles come in on-screen order, which the tests compare with the expected list order.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((android.widget.TextView) list.getChildAt(i).findViewById(ir.torvitia.smsmafia.R.id.conversation_address)).getText().toString();
        }
        return titles;
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirm() {
        // Takes the latest dialog and assumes it is an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
