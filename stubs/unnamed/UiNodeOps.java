// Stands in for Compose's ComposeUiNode companion: the node constructor and setters.
package unnamed;

public final class UiNodeOps {
    public static final NodeFactory constructor = new NodeFactory() {
    };
    public static final NodeUpdateAction setMeasurePolicy = new NodeUpdateAction() {
    };
    public static final NodeUpdateAction setLocals = new NodeUpdateAction() {
    };
    public static final NodeUpdateAction setModifier = new NodeUpdateAction() {
    };
    public static final NodeUpdateAction setKeyHash = new NodeUpdateAction() {
    };
}
