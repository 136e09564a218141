// Stands in for kotlinx.serialization's KSerializer.
package unnamed;

public interface Serializer {
    Object deserialize(Decoder decoder);

    Descriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
