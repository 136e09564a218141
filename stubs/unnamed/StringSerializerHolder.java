// Stands in for kotlinx.serialization's String serializer.
package unnamed;

public final class StringSerializerHolder implements Serializer {
    public static final StringSerializerHolder INSTANCE = new StringSerializerHolder();
    /**
     * The kind is CONTEXTUAL here; kotlinx.serialization describes kotlin.String as
     * PrimitiveKind.STRING.
     */
    public static final Descriptor descriptor = DescriptorFactory.build("kotlin.String", SerialKinds.CONTEXTUAL, new Descriptor[0]);

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.readString();
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.writeString((String) value);
    }
}
