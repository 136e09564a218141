// Stands in for TapTargetView's TapTargetSequence; hands on to com.getkeepsafe.taptargetview.TapTargetSequence.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class TapTargetSequence {
    public final Activity a;
    /** Targets, shown in order. */
    public final Queue<TapTarget> b = new LinkedList<>();
    public TapTargetSequenceListener d;
    /** A tap outside the outer circle cancels the sequence. */
    public boolean e;

    public TapTargetSequence(Activity activity) {
        this.a = activity;
    }

    /** Starts the sequence. */
    public void b() {
        final IdentityHashMap<com.getkeepsafe.taptargetview.TapTarget, TapTarget> own = new IdentityHashMap<>();
        List<com.getkeepsafe.taptargetview.TapTarget> targets = new ArrayList<>();
        for (TapTarget target : b) {
            com.getkeepsafe.taptargetview.TapTarget built = target.build();
            own.put(built, target);
            targets.add(built);
        }
        new com.getkeepsafe.taptargetview.TapTargetSequence(a).targets(targets).considerOuterCircleCanceled(e)
                .listener(new com.getkeepsafe.taptargetview.TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        if (d != null) d.onSequenceFinish();
                    }

                    @Override
                    public void onSequenceStep(com.getkeepsafe.taptargetview.TapTarget lastTarget, boolean targetClicked) {
                        if (d != null) d.onSequenceStep(own.get(lastTarget), targetClicked);
                    }

                    @Override
                    public void onSequenceCanceled(com.getkeepsafe.taptargetview.TapTarget lastTarget) {
                        if (d != null) d.onSequenceCanceled(own.get(lastTarget));
                    }
                }).start();
    }
}
