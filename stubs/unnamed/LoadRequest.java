// Stands in for Glide's ModelLoader.LoadData: the key of the source to load.
package unnamed;

public final class LoadRequest {
    public final Object sourceKey;

    public LoadRequest(Object sourceKey) {
        this.sourceKey = sourceKey;
    }
}
