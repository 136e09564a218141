// Stands in for Compose's TextForegroundStyle: color() is its colour.
package unnamed;

public interface TextForegroundStyle {
    long color();
}
