/*
 * Exposes a float weight, a long range value and a Style.
 */
package unnamed;

public interface LayoutMetrics {
    float getWeight();

    long getRangeValue();

    Style getStyle();
}
