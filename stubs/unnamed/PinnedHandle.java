// Stands in for Compose's PinnableContainer.PinnedHandle.
package unnamed;

public interface PinnedHandle {
    void acquire();

    void release();
}
