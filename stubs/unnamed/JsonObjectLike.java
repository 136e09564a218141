// Stands in for kotlinx.serialization's JsonElement, the mark of a JSON value.
package unnamed;

public interface JsonObjectLike {
}
