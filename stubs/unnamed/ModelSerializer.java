// Stands in for a generated kotlinx.serialization serializer held by a companion; the model it serializes is not in the first commit.
package unnamed;

public final class ModelSerializer implements Serializer {
    public static final ModelSerializer instance = new ModelSerializer();

    private ModelSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("The model of this serializer is not in the first commit");
    }

    @Override
    public Descriptor getDescriptor() {
        throw new UnsupportedOperationException("The model of this serializer is not in the first commit");
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("The model of this serializer is not in the first commit");
    }
}
