// Stands in for kotlinx.serialization's JsonElement.
package unnamed;

public abstract class JsonElement {
}
