// Stands in for Compose's FontStyle: its value.
package unnamed;

public final class FontStyle {
    public int value;
}
