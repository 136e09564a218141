// Stands in for lifecycle's LifecycleObserver, handing on to it.
package unnamed;

public interface GeneratedObserver extends androidx.lifecycle.LifecycleObserver {
}
