// Stands in for a Compose defaults holder's base.
package unnamed;

public abstract class DefaultsBase {
}
