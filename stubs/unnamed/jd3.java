// Stands in for Compose's TextDecoration: a is its mask.
package unnamed;

public final class jd3 {
    public int a;
}
