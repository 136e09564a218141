/*
 * Runnable that performs one of two actions on a SecurityTab, chosen by type. Type 0 hands the
 * tab's protection type and computed hash to the tab's hash listener. Any other type resets the
 * tab's title to the string of its default text resource, drawn in the context's text color.
 */
package unnamed;

import android.content.Context;

public final class DialogActionRunnable implements Runnable {
    public final int type;
    public final SecurityTab tab;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    HashListener hashListener = tab.getHashListener();
                    String computedHash = tab.getComputedHash();
                    hashListener.receivedHash(tab.getProtectionType(), computedHash);
                    return;
                }
            default:
                {
                    String defaultTitle = tab.getContext().getString(tab.getDefaultTextRes());
                    Context context = tab.getContext();
                    tab.updateTitle(ContextHelpers.getTextColor(context), defaultTitle);
                    return;
                }
        }
    }

    public DialogActionRunnable(SecurityTab tab, int type) {
        this.type = type;
        this.tab = tab;
    }
}
