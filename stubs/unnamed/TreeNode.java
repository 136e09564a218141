// Stands in for a node of a composed tree.
package unnamed;

public interface TreeNode {
}
