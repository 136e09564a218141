// Stands in for what builds a tree from a list of updates.
package unnamed;

public interface TreeFactory {
    TreeNode create(java.util.List updates);
}
