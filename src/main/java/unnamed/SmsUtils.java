/*
 * Picks the SmsManager for a subscription, falling back to the device default.
 */
package unnamed;

import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

/**
 * The SmsManager that sends through a SIM.
 */
public final class SmsUtils {
    /** The manager of the SIM with this subscription id; an id that names no SIM gives the default one. */
    public static SmsManager managerFor(int subscriptionId) {
        // isValidSubscriptionId rejects negative ids such as -1, so managerFor(-1) returns
        // SmsManager.getDefault().
        if (SubscriptionManager.isValidSubscriptionId(subscriptionId)) {
            return SmsManager.getSmsManagerForSubscriptionId(subscriptionId);
        }
        return SmsManager.getDefault();
    }
}
