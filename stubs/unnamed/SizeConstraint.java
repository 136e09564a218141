// Stands in for Compose's size constraint of a layout, which DetailsDialog's measuring constructor only keeps.
package unnamed;

public interface SizeConstraint {
}
