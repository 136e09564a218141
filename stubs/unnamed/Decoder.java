// Stands in for kotlinx.serialization's Decoder.
package unnamed;

public interface Decoder {
    ValueReader beginStructure(Descriptor descriptor);

    String readString();

    int readInt();
}
