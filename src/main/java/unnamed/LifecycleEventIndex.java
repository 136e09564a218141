/*
 * Built once when the class loads, the table is indexed by event ordinal and gives 1 to 4 for
 * start, stop, resume and pause. Every other event stays 0.
 */
package unnamed;

// Maps lifecycle events to switch case indices.
public abstract class LifecycleEventIndex {
    public static final int[] CASE_INDICES;

    static {
        int[] indices = new int[LifecycleEvent.values().length];
        try {
            // Catching NoSuchFieldError for each entry means a missing constant only leaves its
            // slot at 0, and class setup does not fail.
            indices[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CASE_INDICES = indices;
    }
}
