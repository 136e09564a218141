// Stands in for Compose's pointer input hit node: a node with children and the pointer ids that hit it.
package unnamed;

public class PointerNode extends NodeList {
    public final IndexStack pointerIds = new IndexStack(10);
}
