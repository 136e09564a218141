// Stands in for Compose's Measurable.
package unnamed;

public interface MeasurableChild {
    Object parentData();
}
