// Stands in for Compose's Modifier.Node.
package unnamed;

public abstract class BaseNode {
    public boolean attached;
}
