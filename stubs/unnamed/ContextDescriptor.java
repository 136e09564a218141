// Stands in for kotlinx.serialization's JsonObject descriptor.
package unnamed;

public final class ContextDescriptor implements Descriptor {
    public static final ContextDescriptor INSTANCE = new ContextDescriptor();

    @Override
    public String getSerialName() {
        return "kotlinx.serialization.json.JsonObject";
    }
}
