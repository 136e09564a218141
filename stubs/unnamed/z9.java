// Stands in for a renamed library internal: the disposable result of a registration, picked by kind.
package unnamed;

public final class z9 {
    public final int kind;
    public final Object first;
    public final Object second;

    public z9(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
