// Stands in for kotlinx.collections.immutable's PersistentList.Builder.
package unnamed;

public final class FrozenListBuilder extends java.util.ArrayList {
    public FrozenListBuilder(java.util.Collection items) {
        super(items);
    }

    public FrozenList build() {
        return new FrozenList(this);
    }
}
