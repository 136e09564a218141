// Stands in for a renamed holder of an insets state (a).
package unnamed;

public final class y22 {
    public u22 a;
}
