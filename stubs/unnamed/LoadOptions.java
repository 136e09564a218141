// Stands in for Glide's Options of a load.
package unnamed;

public final class LoadOptions {
}
