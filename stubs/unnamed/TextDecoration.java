// Stands in for Compose's TextDecoration: its mask.
package unnamed;

public final class TextDecoration {
    public int mask;
}
