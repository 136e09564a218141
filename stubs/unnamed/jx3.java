// Stands in for Compose's WindowInsets under its renamed name.
package unnamed;

public interface jx3 {
}
