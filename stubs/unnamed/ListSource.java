// Stands in for the source of a ListContextElement's items.
package unnamed;

public interface ListSource {
    java.util.List getItems();
}
