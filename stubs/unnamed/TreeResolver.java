// Stands in for what resolves a composed tree.
package unnamed;

public interface TreeResolver {
}
