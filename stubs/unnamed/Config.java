// Stands in for kotlinx.serialization's JsonObject serializer holder.
package unnamed;

public final class Config {
    public static final Config INSTANCE = new Config();
}
