// Stands in for a Compose default value.
package unnamed;

public interface DefaultValue {
}
