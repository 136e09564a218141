// Stands in for the owner of a text layout.
package unnamed;

public interface LayoutOwner {
}
