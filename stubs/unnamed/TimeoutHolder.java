// Stands in for a library holder of a timeout in milliseconds.
package unnamed;

public final class TimeoutHolder {
    public final long timeoutMillis;

    public TimeoutHolder(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
