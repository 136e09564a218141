// Stands in for Compose's Shadow: colour (a), packed offset (b) and blur radius (c).
package unnamed;

public final class p03 {
    public long a;
    public long b;
    public float c;
}
