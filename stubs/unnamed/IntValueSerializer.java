// Stands in for kotlinx.serialization's Int serializer.
package unnamed;

public final class IntValueSerializer implements Serializer {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();
    /**
     * The real kotlin.Int descriptor has kind PrimitiveKind.INT, not contextual.
     */
    public static final Descriptor descriptor = DescriptorFactory.build("kotlin.Int", SerialKinds.CONTEXTUAL, new Descriptor[0]);

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.readInt();
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.writeInt((Integer) value);
    }
}
