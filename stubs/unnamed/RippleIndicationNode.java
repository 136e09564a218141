// Stands in for Material's ripple node.
package unnamed;

public final class RippleIndicationNode extends IndicationNode {
    public final InteractionEmitter interactionSource;
    public final boolean bounded;
    public final float radius;
    public final SpecCallback color;

    public RippleIndicationNode(InteractionEmitter interactionSource, boolean bounded, float radius, SpecCallback color) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }
}
