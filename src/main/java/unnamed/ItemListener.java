/*
 * Contract for reacting to list item changes, where dispatch defaults to onSelected.
 */
package unnamed;

public interface ItemListener {
    void onAdd(ListItem item);

    void onClear();

    void onReset();

    void onSelected(ListItem item);

    void onUpdate(ListItem item);

    default void dispatch(ListItem item) {
        onSelected(item);
    }
}
