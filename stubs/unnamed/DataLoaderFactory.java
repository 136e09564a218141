// Stands in for Glide's ModelLoaderFactory: builds a loader from the registry.
package unnamed;

public interface DataLoaderFactory {
    DataLoader createDecoder(DataLoaderRegistry registry);
}
