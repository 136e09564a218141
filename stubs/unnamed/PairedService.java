// Stands in for a service built by dependency injection from a source and a shared dependency.
package unnamed;

public final class PairedService {
    public final ServiceSource source;
    public final SharedDependency dependency;

    public PairedService(ServiceSource source, SharedDependency dependency) {
        this.source = source;
        this.dependency = dependency;
    }
}
