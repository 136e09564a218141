// Stands in for TapTargetView's TapTargetSequence; hands on to com.getkeepsafe.taptargetview.TapTargetSequence.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class TapTargetSequence {
    public final Activity activity;
    /** Targets, shown in order. */
    public final Queue<TapTarget> targets = new LinkedList<>();
    public TapTargetSequenceListener listener;
    /** A tap outside the outer circle cancels the sequence. */
    public boolean considerOuterCircleCanceled;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    /** Starts the sequence. */
    public void start() {
        final IdentityHashMap<com.getkeepsafe.taptargetview.TapTarget, TapTarget> own = new IdentityHashMap<>();
        List<com.getkeepsafe.taptargetview.TapTarget> targets = new ArrayList<>();
        for (TapTarget target : this.targets) {
            com.getkeepsafe.taptargetview.TapTarget built = target.build();
            own.put(built, target);
            targets.add(built);
        }
        new com.getkeepsafe.taptargetview.TapTargetSequence(activity).targets(targets).considerOuterCircleCanceled(considerOuterCircleCanceled)
                .listener(new com.getkeepsafe.taptargetview.TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        if (listener != null) listener.onSequenceFinish();
                    }

                    @Override
                    public void onSequenceStep(com.getkeepsafe.taptargetview.TapTarget lastTarget, boolean targetClicked) {
                        if (listener != null) listener.onSequenceStep(own.get(lastTarget), targetClicked);
                    }

                    @Override
                    public void onSequenceCanceled(com.getkeepsafe.taptargetview.TapTarget lastTarget) {
                        if (listener != null) listener.onSequenceCanceled(own.get(lastTarget));
                    }
                }).start();
    }
}
