// Stands in for Glide's MultiModelLoaderFactory, the registry a loader factory builds from.
package unnamed;

public interface DataLoaderRegistry {
}
