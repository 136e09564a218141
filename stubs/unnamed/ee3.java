// Stands in for a renamed Compose owner of a scale and an offset.
package unnamed;

public final class ee3 {
}
