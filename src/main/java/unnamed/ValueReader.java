/*
 * Contract for reading typed values from a structure described by a Descriptor; beginStructure
 * takes the descriptor, and each typed read names the descriptor and an element index. readObject
 * and readObjectOrNull also take a Serializer and the element's previous value.
 */
package unnamed;

public interface ValueReader {
    void beginStructure(Descriptor descriptor);
    RequestOptions getConfig();
    Decoder getValueHolder(Descriptor descriptor, int index);
    boolean readBoolean(Descriptor descriptor, int index);
    byte readByte(Descriptor descriptor, int index);
    char readChar(Descriptor descriptor, int index);
    double readDouble(Descriptor descriptor, int index);
    float readFloat(Descriptor descriptor, int index);
    int readInt(Descriptor descriptor, int index);
    long readLong(Descriptor descriptor, int index);
    Object readObject(Descriptor descriptor, int index, Serializer deserializer, Object previousValue);
    Object readObjectOrNull(Descriptor descriptor, int index, Serializer deserializer, Object previousValue);
    int readSize(Descriptor descriptor);
    short readShort(Descriptor descriptor, int index);
    String readString(Descriptor descriptor, int index);
}
