/*
 * Shares one static PoolFactory and keeps its entries in a SparseValues store. clear resets the
 * store only when its size is zero or less; with any entry present it reads the first value and
 * calls Failures.unexpectedState.
 */
package unnamed;

public class ClearablePool extends ClearableBase {
    public static final PoolFactory FACTORY = new PoolFactory(1);
    public final SparseValues items = new SparseValues(0);

    @Override
    public final void clear() {
        int size = items.size;
        if (size <= 0) {
            Object[] values = items.values;
            for (int i = 0; i < size; i++) {
                values[i] = null;
            }
            items.size = 0;
            return;
        }
        items.valueAt(0).getClass();
        Failures.unexpectedState();
    }
}
