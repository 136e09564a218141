// Stands in for TapTargetView's TapTarget; hands on to com.getkeepsafe.taptargetview.TapTarget.
package unnamed;

import android.graphics.Rect;

public class TapTarget {
    public final CharSequence a;
    public final CharSequence b;
    /** Bounds of the highlighted area. */
    public Rect e;
    /** Colour resources: target circle, dim, outer circle, description text, title text (-1: the library's). */
    public int g = -1;
    public int h = -1;
    public int i = -1;
    public int j = -1;
    public int k = -1;
    /** Title and description text sizes in sp. */
    public int n = 20;
    public int o = 18;
    /** Draw shadow, tint target. */
    public boolean p;
    public boolean r = true;

    public TapTarget(CharSequence title, CharSequence description) {
        this.a = title;
        this.b = description;
    }

    com.getkeepsafe.taptargetview.TapTarget target() {
        return com.getkeepsafe.taptargetview.TapTarget.forBounds(e, a, b);
    }

    final com.getkeepsafe.taptargetview.TapTarget build() {
        com.getkeepsafe.taptargetview.TapTarget t = target();
        if (g != -1) t.targetCircleColor(g);
        if (h != -1) t.dimColor(h);
        if (i != -1) t.outerCircleColor(i);
        if (j != -1) t.descriptionTextColor(j);
        if (k != -1) t.titleTextColor(k);
        return t.titleTextSize(n).descriptionTextSize(o).drawShadow(p).tintTarget(r);
    }
}
