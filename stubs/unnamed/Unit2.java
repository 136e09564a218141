// Stands in for a small shared value picked by kind.
package unnamed;

public final class Unit2 {
    public final int kind;

    public Unit2(int kind) {
        this.kind = kind;
    }
}
