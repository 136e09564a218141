// Stands in for Compose's Offset: x and y as float bits packed into a (x high).
package unnamed;

public final class k33 {
    public final long a;

    public k33(long packed) {
        this.a = packed;
    }
}
