/*
 * Handles a dialog button for a MultiPurposeHandler's dialog, with the action chosen by kind. Kind
 * 7 runs the handler's target as a DialogRunnable. Every other kind treats the target as an
 * Activity and opens the app's store page.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button listener picked by kind; target is the MultiPurposeHandler whose dialog it
 * serves.
 */
public final class ListenerHolder implements DialogInterface.OnClickListener {
    public final int kind;
    public final MultiPurposeHandler target;

    public ListenerHolder(int kind, MultiPurposeHandler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 7 is checked; any other kind takes the store path.
        if (kind == 7) {
            // Grant permission: the dialog's runnable goes on.
            ((DialogRunnable) target.target).run();
            return;
        }
        // Kind 8, Purchase: the app's store page, where the full version is bought.
        android.app.Activity activity = (android.app.Activity) target.target;
        // Stripping ".debug" makes a debug build open the release page, so "a.b.debug" becomes
        // "a.b".
        String packageId = ItemUtils.removeSuffix(new JoinedLog(activity).packageId(), ".debug");
        ActivityUtils.launchActivityIntent(activity, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageId)));
    }
}
