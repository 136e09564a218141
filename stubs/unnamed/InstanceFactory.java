// Stands in for a dependency-injection factory that builds one instance.
package unnamed;

public interface InstanceFactory {
    Object build();
}
