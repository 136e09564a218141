// Stands in for ConstraintLayout's ConstraintSet, with the connect of a side to the parent's side.
package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintEditor extends ConstraintSet {
    /** Connects the view's side to the parent's side. */
    public void connect(int viewId, int side, int parentSide) {
        connect(viewId, side, ConstraintSet.PARENT_ID, parentSide);
    }
}
