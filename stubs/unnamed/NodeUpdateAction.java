// Stands in for a setter of Compose's layout node.
package unnamed;

public interface NodeUpdateAction {
}
