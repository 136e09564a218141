// Stands in for Compose's Density.
package unnamed;

public interface DensityScale {
    int toPixels(float dp);
}
