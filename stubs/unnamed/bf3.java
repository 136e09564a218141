// Stands in for Compose's TextForegroundStyle: b() is its colour.
package unnamed;

public interface bf3 {
    long b();
}
