// Stands in for an item of a list that an ItemListener hears about.
package unnamed;

public interface ListItem {
}
