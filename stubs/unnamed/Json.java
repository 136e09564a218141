// Stands in for kotlinx.serialization's Json format object.
package unnamed;

public final class Json {
    public static final Json INSTANCE = new Json();
}
