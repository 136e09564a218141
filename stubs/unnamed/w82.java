// Stands in for a renamed library internal: the callback of a registered handler.
package unnamed;

public final class w82 {
    public final Object owner;
    public final v82 target;

    public w82(Object owner, v82 target) {
        this.owner = owner;
        this.target = target;
    }
}
