/*
 * Turns authentication callback results into short toasts on the bound activity, and passes
 * performed results to the binding's handler. The host is held only through a weak reference. Each
 * callback calls ensureAlive on that reference first.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import ir.torvitia.smsmafia.R;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakToastCallback extends ResultUtils {
    public final ActivityBinding activityHolder;
    /**
     * A weak reference, so this callback alone does not keep the host reachable.
     */
    public final WeakReference ownerRef;

    public WeakToastCallback(ActivityBinding binding, CallbackHost host) {
        this.activityHolder = binding;
        this.ownerRef = new WeakReference(host);
    }

    @Override
    public final void onInputText(int reason, CharSequence text) {
        ensureAlive(this.ownerRef);
        text.getClass();
        // Reasons 13 and 10 show no toast. Any other reason shows the text as a short toast.
        if (reason != 13 && reason != 10) {
            ActivityUtils.showToast(Toast.LENGTH_SHORT, (Activity) this.activityHolder.activity, text.toString());
        }
    }

    @Override
    public final void showMessage() {
        ensureAlive(this.ownerRef);
        ActivityUtils.toast((Activity) this.activityHolder.activity, R.string.authentication_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public final void onPerformed(CallbackResult result) {
        ensureAlive(this.ownerRef);
        // A null result throws NullPointerException before the handler is called with an empty
        // string and 2.
        result.getClass();
        ((StateChangeHandler) this.activityHolder.handler).invoke("", 2);
    }

    public static void ensureAlive(WeakReference ownerRef) {
        if (ownerRef.get() != null) {
            Reference reference = ((CallbackHost) ownerRef.get()).targetRef;
            if (reference != null) {
                CallbackTarget callbackTarget = (CallbackTarget) reference.get();
            }
        }
    }
}
