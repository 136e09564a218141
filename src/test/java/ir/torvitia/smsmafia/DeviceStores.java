/*
 * Creates content providers for the SMS, blocked-number and contacts authorities so that resolver
 * calls in tests reach them; install must run before the first query to those URIs.
 */
package ir.torvitia.smsmafia;

import android.content.ContentProvider;
import android.content.pm.ProviderInfo;

import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.ContactsProvider;
import com.android.providers.telephony.TelephonyProvider;

import org.robolectric.Robolectric;

/** Registers the device's stores that Robolectric lacks (stand-ins in stubs/) under their authorities. */
public final class DeviceStores {
    public static void install() {
        register(TelephonyProvider.class, "sms;mms;mms-sms");
        register(BlockedNumberProvider.class, "com.android.blockednumber");
        register(ContactsProvider.class, "com.android.contacts");
    }

    private static void register(Class<? extends ContentProvider> type, String authorities) {
        ProviderInfo info = new ProviderInfo();
        // A semicolon-separated authority string registers one provider under each listed name.
        info.authority = authorities;
        Robolectric.buildContentProvider(type).create(info);
    }
}
