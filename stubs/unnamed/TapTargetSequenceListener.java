// Stands in for TapTargetView's TapTargetSequence.Listener.
package unnamed;

public interface TapTargetSequenceListener {
    void onSequenceFinish();

    void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

    void onSequenceCanceled(TapTarget lastTarget);
}
