// Stands in for Compose's Density.
package unnamed;

public interface ScreenDensity {
    float density();
}
