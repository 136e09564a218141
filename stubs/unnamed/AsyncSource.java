// Stands in for the owner of a suspending load.
package unnamed;

public interface AsyncSource {
    Object load(long time, Object source, BaseContinuation continuation);
}
