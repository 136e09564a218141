// Stands in for the owner of a suspending removal; its body is not part of this build.
package unnamed;

public final class RemovalOwner {
    public static Object remove(RemovalOwner owner, Object target, int mask, BaseContinuation continuation) {
        throw new UnsupportedOperationException("The suspending removal is not part of this build");
    }
}
