// Stands in for Compose's map of visibility thresholds by value type.
package unnamed;

public final class ThresholdRegistry {
    public static final java.util.Map thresholds = new java.util.HashMap();
}
