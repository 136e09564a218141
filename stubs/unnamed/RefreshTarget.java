// Stands in for an object that a weak task refreshes.
package unnamed;

public interface RefreshTarget {
    void refresh();
}
