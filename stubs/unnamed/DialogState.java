// Stands in for a dialog state: close() closes it.
package unnamed;

public final class DialogState {
    public final void close() {
        throw new UnsupportedOperationException("DialogState.close is not part of this build");
    }
}
