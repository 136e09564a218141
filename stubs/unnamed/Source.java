// Stands in for the source a flow collector of a view reads from.
package unnamed;

public interface Source {
}
