// Stands in for Compose's animation spec builders.
package unnamed;

public final class CollectionsUtil {
    /** A spring; mask bit 1 takes the default damping ratio of 1 (no bounce). */
    public static FloatSpec tween(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        // Mask bits 2 and 4 are ignored; Compose would default those arguments.
        if ((mask & 1) != 0) {
            dampingRatio = 1.0f;
        }
        return new FloatSpec(dampingRatio, stiffness, visibilityThreshold);
    }
}
