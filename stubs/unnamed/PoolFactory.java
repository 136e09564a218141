// Stands in for a pool factory, picked by kind.
package unnamed;

public final class PoolFactory {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }
}
