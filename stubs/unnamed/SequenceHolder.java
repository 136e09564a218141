// Stands in for TapTargetSequence's package-private listener and showNext.
package unnamed;

import com.getkeepsafe.taptargetview.TapTargetSequence;

public interface SequenceHolder {
    TapTargetSequence.Listener getListener();

    void showNext();
}
