// Stands in for Compose's horizontal BiasAlignment (absolute ones ignore the layout direction).
package unnamed;

public final class HorizontalAnchor {
    public final float bias;
    public final boolean absolute;

    public HorizontalAnchor(float bias, boolean absolute) {
        this.bias = bias;
        this.absolute = absolute;
    }

    public int align(int size, int space, Direction layoutDirection) {
        float center = (space - size) / 2.0f;
        float resolvedBias = absolute || layoutDirection == Direction.Ltr ? bias : -bias;
        return Math.round(center * (1 + resolvedBias));
    }
}
