/*
 * start builds the first intent with firstIntent and then walks at most ten screens. Each screen
 * is built and set up with its intent, given simulated time, recorded by show, and replaced by
 * whatever activity it started; the walk stops when a screen starts none. show passes the window,
 * and any dialog still showing, to write, which saves a PNG and then prints the visible texts
 * through printTexts.
 */
package ir.torvitia.smsmafia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start command (README): Robolectric plays the phone. It creates CoreApp from the
 * manifest and starts the launcher activity (or, with -Dapp.activity=CLASS and
 * -Dapp.extras="key=value;key:long=1", that activity as `am start` does), lets time pass, and follows
 * each activity that a screen starts. The device's SMS, contacts and blocked-number stores are the
 * stand-ins in stubs/ (DeviceStores). Every screen is written as a PNG under target/screens/ and
 * its texts are printed. -Dapp.launcher=game starts the game's launcher entry instead of the messenger's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceStores.install();
        Intent intent = firstIntent(context);
        new File("target/screens").mkdirs();
        // The ten-screen cap ends a chain of screens that keep starting one another.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Ten idles of 500 ms let five seconds of simulated time pass, so delayed posts such
            // as splash timers run before the capture.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            show(screen, activity);
            // The first intent this screen started is followed next; a null result ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static Intent firstIntent(Context context) {
        String name = System.getProperty("app.activity", "");
        // With no app.activity property, the intent has the MAIN action and LAUNCHER category, as
        // a home screen sends it.
        if (name.isEmpty()) {
            boolean game = "game".equals(System.getProperty("app.launcher", ""));
            name = game ? "ir.torvitia.smsmafia.mafia.SplashActivity" : "ir.torvitia.smsmafia.activities.SplashActivity";
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(context, name));
        }
        Intent intent = new Intent().setComponent(new ComponentName(context, name));
        for (String pair : System.getProperty("app.extras", "").split(";")) {
            // Empty pieces, such as the one after a trailing semicolon, are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            // Each pair must contain '=': otherwise indexOf gives -1 and substring throws.
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            // For example, "count:long=5" drops the five-character suffix and puts the long 5
            // under "count"; a key without a suffix keeps a string value.
            if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = screen + "-" + activity.getClass().getSimpleName();
        System.out.println("== screen " + name + (activity.isFinishing() ? " (finished)" : ""));
        write(activity.getWindow().getDecorView(), name);
        // The latest dialog may belong to an earlier screen, so only one that is still showing is
        // written.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on " + name);
            write(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void write(View root, String name) throws Exception {
        // A view that has not been laid out has zero size and no bitmap can be made, so only its
        // texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
