// Stands in for a renamed dialog state: c() closes it.
package unnamed;

public final class q7 {
    public final void c() {
        throw new UnsupportedOperationException("q7.c is not brought in yet");
    }
}
