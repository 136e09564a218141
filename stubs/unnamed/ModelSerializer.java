// Stands in for a generated kotlinx.serialization serializer held by a companion; the model it serializes is not part of this build.
package unnamed;

public final class ModelSerializer implements Serializer {
    public static final ModelSerializer instance = new ModelSerializer();

    private ModelSerializer() {
    }

    /**
     * Each method throws, where a generated serializer reads, describes and writes its model.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("The model of this serializer is not part of this build");
    }

    @Override
    public Descriptor getDescriptor() {
        throw new UnsupportedOperationException("The model of this serializer is not part of this build");
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("The model of this serializer is not part of this build");
    }
}
