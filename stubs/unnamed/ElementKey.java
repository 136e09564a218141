// Stands in for a CoroutineContext.Key object, told apart by kind.
package unnamed;

public final class ElementKey implements ContextKey {
    public final int kind;

    public ElementKey(int kind) {
        this.kind = kind;
    }
}
