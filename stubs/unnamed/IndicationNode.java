// Stands in for Compose's indication node (a DelegatableNode).
package unnamed;

public abstract class IndicationNode extends BaseNode {
}
