// Stands in for a Compose draw modifier.
package unnamed;

public interface DrawModifier {
}
