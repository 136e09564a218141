// Stands in for Compose's SlotWriter.
package unnamed;

public interface SlotEditor {
    void open();

    void put(SlotSource source, int index);

    void close();
}
