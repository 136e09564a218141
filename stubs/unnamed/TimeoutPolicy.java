// Stands in for Okio's Timeout.
package unnamed;

public abstract class TimeoutPolicy {
    public abstract TimeoutPolicy setDeadline(long deadline);

    public abstract void checkDeadline();

    public abstract TimeoutPolicy setTimeout(long timeout);
}
