// Stands in for the holder of a Compose graphics layer.
package unnamed;

public final class LayerHolder {
    public Object layer;
}
