// Stands in for Compose's SystemFontFamily, the base of the platform's font families.
package unnamed;

public abstract class BaseEntity {
}
