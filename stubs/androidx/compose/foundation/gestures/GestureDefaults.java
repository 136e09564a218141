// Stands in for Compose foundation's gestures defaults: the gesture detector spec.
package androidx.compose.foundation.gestures;

public abstract class GestureDefaults {
    public static final unnamed.GestureDetectorSpec DETECTOR_SPEC = new unnamed.GestureDetectorSpec();
}
