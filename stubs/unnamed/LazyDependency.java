// Stands in for a dependency-injection type.
package unnamed;

public interface LazyDependency {
}
