package unnamed;

/**
 * Reads typed element values by descriptor and element index. The object readers also receive the
 * element's previous value.
 */
public interface ValueReader {
    void beginStructure(lz2 descriptor);
    bs0 getConfig();
    pf0 getValueHolder(ElementDescriptor descriptor, int index);
    boolean readBoolean(lz2 descriptor, int index);
    byte readByte(ElementDescriptor descriptor, int index);
    char readChar(ElementDescriptor descriptor, int index);
    double readDouble(ElementDescriptor descriptor, int index);
    float readFloat(ElementDescriptor descriptor, int index);
    int readInt(lz2 descriptor, int index);
    long readLong(lz2 descriptor, int index);
    Object readObject(lz2 descriptor, int index, Serializer deserializer, Object previousValue);
    Object readObjectOrNull(lz2 descriptor, int index, Serializer deserializer, Object previousValue);
    int readSize(lz2 descriptor);
    short readShort(ElementDescriptor descriptor, int index);
    String readString(lz2 descriptor, int index);
}
