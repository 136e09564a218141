/*
 * Adds to ScrollParent the nested-scroll callback that receives how much of a child's scroll was
 * consumed and how much is left on each axis.
 */
package unnamed;

import android.view.View;

public abstract interface NestedScrollParent extends ScrollParent {
    /**
     * A nested scroll step: the target view, the distances consumed and left over on each axis,
     * the input type, and the array that collects what this parent consumes.
     */
    public abstract void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
