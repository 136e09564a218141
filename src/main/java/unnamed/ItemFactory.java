/*
 * Declares one method that creates a FactoryItem from a string value.
 */
package unnamed;

public interface ItemFactory {
    FactoryItem createItem(String value);
}
