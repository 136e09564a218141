// Stands in for Compose's ParentDataModifierNode.
package unnamed;

public interface ParentDataProvider {
    Object resolve(Object state);
}
