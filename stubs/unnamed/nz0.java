// Stands in for Compose's FontWeight: d is the weight.
package unnamed;

public final class nz0 {
    public int d;
}
