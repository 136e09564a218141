// Stands in for Compose's Recomposer: its state lock, state and close cause.
package unnamed;

public final class RecomposerCore {
    public final Object stateLock = new Object();
    public final MutableStateHolder state = new MutableStateHolder();
    public Throwable closeCause;
    public WorkJob runnerJob;
    public Object pendingWork;
}
