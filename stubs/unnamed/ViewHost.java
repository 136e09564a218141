// Stands in for a view-backed layout host.
package unnamed;

public interface ViewHost extends LayoutHost {
}
