// Stands in for a renamed library internal: a handler registered on a target.
package unnamed;

public final class u82 {
    public final v82 target;
    public final w82 callback;

    public u82(v82 target, w82 callback) {
        this.target = target;
        this.callback = callback;
    }
}
