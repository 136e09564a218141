// Stands in for a Compose internal: a state spec of one kind.
package unnamed;

public final class SpecState implements StateSpec {
    public final int kind;

    public SpecState(int kind) {
        this.kind = kind;
    }
}
