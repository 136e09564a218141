// Stands in for TapTargetView's TapTargetSequence.Listener (renamed copy).
package unnamed;

public interface ec3 {
    void onSequenceFinish();

    void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

    void onSequenceCanceled(TapTarget lastTarget);
}
