// Stands in for Compose's observeReads on a node.
package unnamed;

public final class ObserverUtils {
    /** Runs the block now; reads are not tracked here. */
    public static void observe(BaseNode node, ActionListener block) {
        block.invoke();
    }
}
