// Stands in for the host an observable layout helper watches.
package unnamed;

public interface LayoutHost {
}
