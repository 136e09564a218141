// Stands in for the mark of a Compose state list that can be changed.
package unnamed;

public interface MutableStateList {
}
