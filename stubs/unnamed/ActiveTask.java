// Stands in for kotlinx.coroutines' Job as a task that may be running.
package unnamed;

public interface ActiveTask {
    boolean isRunning();

    void stop();
}
