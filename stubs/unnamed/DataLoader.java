// Stands in for Glide's ModelLoader.
package unnamed;

public interface DataLoader {
    LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
