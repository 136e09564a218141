// Stands in for Compose's drawing of placeables with their draw modifiers; Compose drawing is not part of this build.
package unnamed;

public final class DrawingUtils {
    public static void applyIndication(DrawContext drawScope, PlaceableInfo info, DrawModifier modifier, LayoutDirectionKind layoutDirection, float density, float fontScale, Object layer) {
        throw new UnsupportedOperationException("Compose drawing is not part of this build");
    }
}
