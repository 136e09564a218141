// Stands in for the scope provider of a composition request.
package unnamed;

public interface ScopeProvider {
}
