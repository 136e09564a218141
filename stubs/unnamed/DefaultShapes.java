// Stands in for Compose Material's ShapeDefaults: rounded corners of these radii in dp.
package unnamed;

public final class DefaultShapes {
    /**
     * Bare radii here, where Compose Material 3 holds rounded corner shapes.
     */
    public static final Float extraSmall = 4f;
    public static final Float small = 8f;
    public static final Float medium = 12f;
    public static final Float large = 16f;
    public static final Float extraLarge = 28f;

    private DefaultShapes() {
    }
}
