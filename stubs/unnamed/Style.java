// Stands in for a text style of Compose's layout.
package unnamed;

public interface Style {
}
