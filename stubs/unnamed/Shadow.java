// Stands in for Compose's Shadow: colour, packed offset and blur radius.
package unnamed;

public final class Shadow {
    public long color;
    public long offset;
    public float blurRadius;
}
