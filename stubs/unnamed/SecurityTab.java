// Stands in for the commons library's SecurityTab: a tab of the app-lock dialog (pattern, PIN, fingerprint).
package unnamed;

import android.content.Context;

public interface SecurityTab {
    HashListener getHashListener();

    String getComputedHash();

    int getProtectionType();

    Context getContext();

    int getDefaultTextRes();

    void updateTitle(int color, String text);
}
