// Stands in for Compose's map of pointer changes by id.
package unnamed;

public interface ChangeMap {
}
