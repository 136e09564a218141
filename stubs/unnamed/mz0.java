// Stands in for Compose's FontSynthesis: a is its value.
package unnamed;

public final class mz0 {
    public int a;
}
