// Stands in for Compose's FontWeight: its weight.
package unnamed;

public final class FontWeight {
    public int weight;
}
