// Stands in for kotlinx.coroutines' CompletableDeferred: complete completes it.
package unnamed;

public final class CompletableDeferred {
    public final void complete(Object value) {
        // This always throws; kotlinx completes it and returns a boolean.
        throw new UnsupportedOperationException("CompletableDeferred.complete is not part of this build");
    }
}
