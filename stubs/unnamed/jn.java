// Stands in for a renamed library internal that registers a handler: its dispatcher (a) or, without one, its fallback owner (b).
package unnamed;

public final class jn {
    public l42 a;
    public a92 b;
}
