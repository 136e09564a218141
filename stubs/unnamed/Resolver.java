// Stands in for Compose's PositionCalculator.
package unnamed;

public interface Resolver {
    long screenToLocal(long screenPosition);
}
