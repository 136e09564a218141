// Stands in for a Glide loader that reads a stream through its rewinder factory.
package unnamed;

public final class StreamDataLoader implements DataLoader {
    public final SettingsExportHolder factory;

    public StreamDataLoader(SettingsExportHolder factory) {
        this.factory = factory;
    }

    /** Loads the model itself, keyed by it. */
    @Override
    public LoadRequest buildLoadData(Object model, int width, int height, LoadOptions options) {
        return new LoadRequest(model);
    }

    /** Every model of its type is handled. */
    @Override
    public boolean handles(Object model) {
        return true;
    }
}
