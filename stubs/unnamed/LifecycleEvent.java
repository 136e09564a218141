// Stands in for AndroidX's Lifecycle.Event.
package unnamed;

/**
 * Only four values, unlike AndroidX's Lifecycle.Event, which also has ON_CREATE, ON_DESTROY and
 * ON_ANY.
 */
public enum LifecycleEvent {
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP
}
