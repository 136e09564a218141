// Stands in for a one-value listener.
package unnamed;

public interface ValueListener {
    void onValue(Object value);
}
