// Stands in for kotlinx.serialization's GeneratedSerializer.
package unnamed;

public interface FieldSerializer extends Serializer {
    Serializer[] childSerializers();
}
