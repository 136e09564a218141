// Stands in for Compose's measurer of a layout's size, which DetailsDialog's measuring constructor only keeps.
package unnamed;

public interface SizeMeasurer {
}
