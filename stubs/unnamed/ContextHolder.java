// Stands in for a library holder of a context with a kind and a flag.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public ContextHolder(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
