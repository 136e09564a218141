// Stands in for Compose's composer Operation: the ints and objects it takes, and how it is applied.
package unnamed;

public abstract class DrawOp {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public DrawOp(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void apply(OperationArgs buffer, BufferReader reader, SlotEditor controlFlow, RememberTracker size, ErrorContext field);
}
