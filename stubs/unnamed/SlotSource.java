// Stands in for Compose's SlotTable: finds the slot an anchor marks.
package unnamed;

public interface SlotSource {
    int locate(Marker marker);
}
