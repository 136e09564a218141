// Stands in for Compose's FontStyle: a is its value.
package unnamed;

public final class lz0 {
    public int a;
}
