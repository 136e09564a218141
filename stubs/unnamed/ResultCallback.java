// Stands in for the commons library's result callback: the loaded list of blocked numbers.
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
