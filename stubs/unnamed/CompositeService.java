// Stands in for a service built by dependency injection from lazy parts, providers and a shared dependency.
package unnamed;

public final class CompositeService {
    public final LazyDependency[] lazies;
    public final DependencyProvider[] providers;
    public final SharedDependency dependency;

    public CompositeService(LazyDependency first, LazyDependency second, LazyDependency third, LazyDependency fourth, DependencyProvider providerFirst, DependencyProvider providerSecond, SharedDependency dependency) {
        this.lazies = new LazyDependency[]{first, second, third, fourth};
        this.providers = new DependencyProvider[]{providerFirst, providerSecond};
        this.dependency = dependency;
    }
}
