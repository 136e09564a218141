// Stands in for the first update of a composition request.
package unnamed;

public final class InitialUpdate {
}
