// Stands in for TapTargetView's TapTarget; hands on to com.getkeepsafe.taptargetview.TapTarget.
package unnamed;

import android.graphics.Rect;

public class TapTarget {
    public final CharSequence title;
    public final CharSequence description;
    /** Bounds of the highlighted area. */
    public Rect bounds;
    /** Colour resources: target circle, dim, outer circle, description text, title text (-1: the library's). */
    public int targetCircleColor = -1;
    public int dimColor = -1;
    public int outerCircleColor = -1;
    public int descriptionTextColor = -1;
    public int titleTextColor = -1;
    /** Title and description text sizes in sp. */
    public int titleTextSize = 20;
    public int descriptionTextSize = 18;
    /** Draw shadow, tint target. */
    public boolean drawShadow;
    public boolean tintTarget = true;

    public TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    com.getkeepsafe.taptargetview.TapTarget target() {
        return com.getkeepsafe.taptargetview.TapTarget.forBounds(bounds, title, description);
    }

    final com.getkeepsafe.taptargetview.TapTarget build() {
        com.getkeepsafe.taptargetview.TapTarget t = target();
        if (targetCircleColor != -1) t.targetCircleColor(targetCircleColor);
        if (dimColor != -1) t.dimColor(dimColor);
        if (outerCircleColor != -1) t.outerCircleColor(outerCircleColor);
        if (descriptionTextColor != -1) t.descriptionTextColor(descriptionTextColor);
        if (titleTextColor != -1) t.titleTextColor(titleTextColor);
        return t.titleTextSize(titleTextSize).descriptionTextSize(descriptionTextSize).drawShadow(drawShadow).tintTarget(tintTarget);
    }
}
