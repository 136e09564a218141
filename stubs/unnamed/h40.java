// Stands in for a renamed library internal: an entry of a registration, its target (a) and its value (b).
package unnamed;

public final class h40 {
    public v82 a;
    public Object b;
}
