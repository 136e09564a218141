// Stands in for Compose's FontSynthesis: its value.
package unnamed;

public final class FontSynthesis {
    public int value;
}
