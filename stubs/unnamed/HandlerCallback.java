// Stands in for a library internal: the callback of a registered handler.
package unnamed;

public final class HandlerCallback {
    public final Object owner;
    public final HandlerTarget target;

    public HandlerCallback(Object owner, HandlerTarget target) {
        this.owner = owner;
        this.target = target;
    }
}
