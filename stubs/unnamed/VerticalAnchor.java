// Stands in for Compose's vertical BiasAlignment.
package unnamed;

public final class VerticalAnchor {
    public final float bias;

    public VerticalAnchor(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space) {
        float center = (space - size) / 2.0f;
        return Math.round(center * (1 + bias));
    }
}
