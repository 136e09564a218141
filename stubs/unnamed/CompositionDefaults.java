// Stands in for Compose's Composer companion: the empty slot marker.
package unnamed;

public final class CompositionDefaults {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
