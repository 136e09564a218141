// Stands in for a suspend lambda, picked by kind.
package unnamed;

public final class CoroutineLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CoroutineLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
