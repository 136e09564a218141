// Stands in for a renamed one-value listener.
package unnamed;

public interface p22 {
    void a(Object value);
}
