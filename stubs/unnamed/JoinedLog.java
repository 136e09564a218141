// Stands in for the commons library's BaseConfig: the app's id.
package unnamed;

import android.content.Context;

public final class JoinedLog {
    public final Context context;

    public JoinedLog(Context context) {
        this.context = context;
    }

    public String packageId() {
        return context.getPackageName();
    }
}
