// Stands in for the vector of an unspecified Compose offset.
package unnamed;

public final class VectorConstants {
    public static final PointVector UNSPECIFIED = new PointVector(Float.NaN, Float.NaN);
}
