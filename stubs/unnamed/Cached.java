// Stands in for Compose's PointerInputData: what a pointer was at the previous event.
package unnamed;

public final class Cached {
    public final long uptime;
    public final boolean down;
    public final long screenPosition;

    public Cached(long uptime, boolean down, long screenPosition) {
        this.uptime = uptime;
        this.down = down;
        this.screenPosition = screenPosition;
    }
}
