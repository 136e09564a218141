// Stands in for a renamed counter state: h adds to it.
package unnamed;

public final class xc2 {
    public final void h(long delta) {
        throw new UnsupportedOperationException("xc2.h is not brought in yet");
    }
}
