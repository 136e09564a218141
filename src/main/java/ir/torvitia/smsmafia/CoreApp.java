package ir.torvitia.smsmafia;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionTask;
import unnamed.ActivityUtils;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.CacheStore;
import unnamed.ColorUtils;
import unnamed.ContactsObserver;
import unnamed.SdkManager;

public final class CoreApp extends Application {
    public final boolean sdkInitEnabled = true;
    public final ContactsObserver contentObserver;
    public final CacheStore lruCache;

    /**
     * Observer callbacks are delivered on the main looper.
     */
    public CoreApp() {
        contentObserver = new ContactsObserver(new Handler(Looper.getMainLooper()));
        lruCache = new CacheStore(25);
    }

    /**
     * The framework onCreate runs from here, so calling initialize from anywhere else would run it
     * a second time.
     */
    public final void initialize() {
        super.onCreate();
        if (new AppPreferences(this).prefs.getBoolean("use_english", false)) {
            ArrayList entries = AppUtils.entries;
        }
        if (sdkInitEnabled) {
            SdkManager.INSTANCE.initializer.initialize(ActivityUtils.getConfig(this));
        }
    }

    @Override
    public final void onCreate() {
        initialize();
        // Observers are registered only when this permission check passes. Passing true also
        // reports changes under descendant URIs.
        if (ActivityUtils.hasPermission(this, 5)) {
            Uri[] uris = new Uri[]{ContactsContract.Contacts.CONTENT_URI, ContactsContract.Data.CONTENT_URI, ContactsContract.DisplayPhoto.CONTENT_URI};

            for (Uri uri : (List<Uri>) ColorUtils.listOf(uris)) {
                try {
                    getContentResolver().registerContentObserver(uri, true, contentObserver);
                } catch (Exception ignored) {
                    // A URI that cannot be observed is skipped.
                }
            }
        }

        // Runs whether or not the observers were registered.
        AppUtils.register(new ActionTask(6, this));
    }
}
