// Stands in for a library's no-argument callback.
package unnamed;

public interface Callback {
    void call();
}
