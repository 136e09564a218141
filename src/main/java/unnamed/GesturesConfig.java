/*
 * Pairs a replaceable gesture listener with the default detector spec, which every instance takes
 * from the same shared constant.
 */
package unnamed;

public final class GesturesConfig {
    public GestureListener listener;
    public final GestureDetectorSpec detector;

    public GesturesConfig(GestureListener listener) {
        this.listener = listener;
        this.detector = androidx.compose.foundation.gestures.GestureDefaults.DETECTOR_SPEC;
    }
}
