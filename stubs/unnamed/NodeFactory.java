// Stands in for the constructor of Compose's layout node.
package unnamed;

public interface NodeFactory {
}
