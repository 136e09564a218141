// Stands in for kotlinx.serialization's JsonObject companion.
package unnamed;

public final class ReadOnlyJsonObjectFactory {
}
