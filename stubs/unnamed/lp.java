// Stands in for Compose's BaselineShift: a is the shift.
package unnamed;

public final class lp {
    public float a;
}
