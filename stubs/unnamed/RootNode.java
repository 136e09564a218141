// Stands in for Compose's root layout node, which DetailsDialog's text-toolbar constructor only keeps.
package unnamed;

public interface RootNode {
}
