/*
 * Robolectric tests of start-up: the application's contacts observer and lookup cache, and the
 * messenger splash screen's sideloading check. The splash tests read the outcome from the shadow's
 * next started activity and from the stored app_sideloading_status value.
 */
package ir.torvitia.smsmafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.torvitia.smsmafia.activities.MainActivity;
import ir.torvitia.smsmafia.activities.SplashActivity;
import unnamed.AppPreferences;
import unnamed.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appCreationWatchesContactsOnlyWithThePermissionAndAChangeClearsTheCache() {
        CoreApp app = (CoreApp) RuntimeEnvironment.getApplication();
        // Before the permission is granted, no observer is on the contacts URI.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(ContactsContract.Contacts.CONTENT_URI).isEmpty());
        assertTrue(SdkManager.INSTANCE.initializer.config != null);

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // onCreate is called again by hand after the grant, because the runner created the app
        // while the permission was still missing.
        app.onCreate();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(ContactsContract.Data.CONTENT_URI).contains(app.contentObserver));
        app.lruCache.put("+15550001", "Ann");
        // A change notification must clear cached lookups, so the number put just before is gone
        // afterwards.
        app.contentObserver.onChange(false);
        assertNull(app.lruCache.get("+15550001"));
    }

    @Test
    public void messengerLaunchChecksTheCopyOnceThenOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The status starts unset and reads as 0, and one launch leaves 2 behind.
        assertEquals(2, new AppPreferences(splash).prefs.getInt("app_sideloading_status", 0));
    }

    @Test
    public void aCopyMarkedSideloadedShowsThePromptAndNeverOpensTheMessenger() {
        // commit writes synchronously, so status 1 is in place before the splash is built.
        new AppPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putInt("app_sideloading_status", 1).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.dismiss();
        // Idling the main looper lets the dismiss handling run before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(prompt.isShowing());
    }
}
