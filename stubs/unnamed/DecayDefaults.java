// Stands in for Compose's spline decay constants.
package unnamed;

public final class DecayDefaults {
    /** The platform's deceleration rate, ln(0.78) / ln(0.9). */
    public static final float rate = (float) (Math.log(0.78) / Math.log(0.9));
}
