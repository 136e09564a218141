// Stands in for a renamed library internal: the fallback owner of a registration, whose b() leads to a dispatcher (c).
package unnamed;

public final class a92 {
    public l42 c;

    public a92 b() {
        return this;
    }
}
