// Stands in for TapTargetView as TapTargetSequence drives it: one step of the tour.
package unnamed;

import com.getkeepsafe.taptargetview.TapTarget;

public interface TapStepView {
    void dismiss(boolean tappedTarget);

    TapTarget getTapTarget();
}
