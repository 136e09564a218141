// Stands in for the commons library's context extensions: the theme's colours.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ContextUtils {
    /** The theme's primary colour. */
    public static int getPrimaryColor(Context context) {
        return themeColor(context, android.R.attr.colorPrimary);
    }

    /** The theme's primary text colour. */
    public static int getTextColor(Context context) {
        return themeColor(context, android.R.attr.textColorPrimary);
    }

    private static int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** Compose's semantics invalidation of a node: there is no semantics owner in this build, so nothing to invalidate. */
    public static void invalidateSemantics(BaseNode node) {
    }
}
