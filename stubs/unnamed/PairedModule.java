// Stands in for a dependency-injection module holding a source and a shared dependency.
package unnamed;

public final class PairedModule {
    public Object source;
    public Object dependency;
}
