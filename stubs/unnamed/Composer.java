// Stands in for the type a view state records.
package unnamed;

public interface Composer {
}
