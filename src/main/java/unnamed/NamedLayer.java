/*
 * Node with a mutable name whose parent data, whatever state is passed in, is the node itself.
 */
package unnamed;

public final class NamedLayer extends BaseNode implements ParentDataProvider {
    public String name;

    @Override
    public final Object resolve(Object state) {
        return this;
    }
}
