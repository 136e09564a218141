/*
 * Handles a permission result about one phone number. When handle receives true, it starts an
 * ACTION_CALL intent for a tel: URI of the number and then runs the optional callback. When it
 * receives false, it does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * The answer to a permission request about a number, picked by kind: 0 calls the number once the
 * call permission is granted, then runs the callback when there is one.
 */
public final class NumberCallback implements ActionCallbackProvider {
    public final String number;
    public final Activity activity;
    public final ActionListener callback;
    public final int kind;

    public NumberCallback(String number, Activity activity, ActionListener callback, int kind) {
        this.number = number;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object handle(Object granted) {
        // The argument has to be a Boolean, or the cast throws. Unit is returned in both cases.
        if ((Boolean) granted) {
            // Uri.fromParts puts the number in the scheme-specific part and encodes it, so
            // characters such as # are escaped.
            ActivityUtils.launchActivityIntent(activity, new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
