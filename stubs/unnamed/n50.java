// Stands in for kotlinx.coroutines' CompletableDeferred under its renamed name: A completes it.
package unnamed;

public final class n50 {
    public final void A(Object value) {
        throw new UnsupportedOperationException("n50.A is not brought in yet");
    }
}
