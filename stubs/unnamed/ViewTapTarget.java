// Stands in for TapTargetView's ViewTapTarget; hands on to com.getkeepsafe.taptargetview.TapTarget.forView.
package unnamed;

import android.view.View;

public class ViewTapTarget extends TapTarget {
    public final View view;

    public ViewTapTarget(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }

    @Override
    com.getkeepsafe.taptargetview.TapTarget target() {
        return com.getkeepsafe.taptargetview.TapTarget.forView(view, title, description);
    }
}
