// Stands in for kotlinx.collections.immutable's small persistent list and its empty instance.
package unnamed;

public final class SmallFrozenList extends FrozenList {
    public static final SmallFrozenList EMPTY = new SmallFrozenList();

    private SmallFrozenList() {
        super(java.util.Collections.emptyList());
    }
}
