// Stand-in for Material's side-sheet state-settling tracker: settles the sheet's view toward a state on the animation clock.
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public final class SheetSettleTracker {
    public final Object behavior;
    public final ViewDragHelper dragHelper;
    public final View view;
    public int targetState;
    public boolean settlePosted;

    public SheetSettleTracker(Object behavior, ViewDragHelper dragHelper, View view) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!settlePosted) {
            view.postOnAnimation(new DispatchRunnable(5, this));
            settlePosted = true;
        }
    }
}
