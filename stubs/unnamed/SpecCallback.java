// Stands in for a ripple's colour and alpha lambdas, picked by kind.
package unnamed;

public final class SpecCallback {
    public final int kind;
    public final Object owner;

    public SpecCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
