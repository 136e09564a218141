// Stands in for Compose's BaselineShift: its shift.
package unnamed;

public final class BaselineShift {
    public float shift;
}
