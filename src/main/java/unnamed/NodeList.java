/*
 * Holds PointerNode children, forwards each pointer event to all of them and reports whether any
 * handled it, then drops children left with no pointer ids.
 */
package unnamed;

public class NodeList {
    public final NodeVector children = new NodeVector(new PointerNode[16]);
    public final IndexStack tracked = new IndexStack(10);

    public boolean dispatch(ChangeMap changes, LayoutCoordinatesNode layoutCoordinatesNode, PointerEventData event, boolean dispatchFlag) {
        NodeVector children = this.children;
        Object[] content = children.content;
        int size = children.size;
        boolean dispatched = false;
        for (int i = 0; i < size; i++) {
            // every child is dispatched, even after one has already reported a change
            if (!((PointerNode) content[i]).dispatch(changes, layoutCoordinatesNode, event, dispatchFlag) && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void removeDetached(PointerEventData event) {
        NodeVector children = this.children;
        // Walks backward so removeAt does not shift children not yet visited; removing index 3
        // leaves indexes 0 to 2 in place.
        for (int i = children.size - 1; -1 < i; i--) {
            if (((PointerNode) children.content[i]).pointerIds.count == 0) {
                children.removeAt(i);
            }
        }
    }
}
