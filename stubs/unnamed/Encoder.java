// Stands in for kotlinx.serialization's Encoder, with the element writes of CompositeEncoder that generated serializers call on it.
package unnamed;

public interface Encoder {
    StructureWriter beginStructure(Descriptor descriptor);

    void writeString(String value);

    void writeInt(int value);

    void writeString(Descriptor descriptor, int index, String value);

    void writeInt(int index, int value, Descriptor descriptor);
}
