/*
 * Immutable indication spec made of an enabled flag, a width and a duration. createRenderer builds
 * a RippleIndicationNode for the given interaction source, passing the flag and width plus a
 * SpecCallback bound to this spec.
 */
package unnamed;

public final class MotionSpec implements Renderer {
    public final boolean enabled;
    public final float width;
    public final long duration;

    public MotionSpec(boolean enabled, float width, long duration) {
        this.enabled = enabled;
        this.width = width;
        this.duration = duration;
    }

    @Override
    public final IndicationNode createRenderer(InteractionEmitter source) {
        SpecCallback callback = new SpecCallback(1, this);
        return new RippleIndicationNode(source, this.enabled, this.width, callback);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotionSpec)) {
            return false;
        }
        MotionSpec motionSpec = (MotionSpec) other;
        // All three fields must match, each compared through its own helper, and hashCode combines
        // the same three fields.
        return this.enabled == motionSpec.enabled && DpUtils.areEqual(this.width, motionSpec.width) && ColorUtils.areEqual(this.duration, motionSpec.duration);
    }

    public final int hashCode() {
        int hash = StringUtils.mixFloat(Boolean.hashCode(this.enabled) * 31, this.width, 961);
        return Long.hashCode(this.duration) + hash;
    }
}
