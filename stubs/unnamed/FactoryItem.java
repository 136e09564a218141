// Stands in for the item an ItemFactory makes from a string.
package unnamed;

public interface FactoryItem {
}
