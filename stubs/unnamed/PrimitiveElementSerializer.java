// Stands in for kotlinx.serialization's JsonPrimitiveSerializer: its descriptor; the Json format itself is not part of this build.
package unnamed;

import java.util.Collections;

public final class PrimitiveElementSerializer implements Serializer {
    public static final PrimitiveElementSerializer INSTANCE = new PrimitiveElementSerializer();

    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonPrimitive", StructureKinds.STRING, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonPrimitive"));

    private PrimitiveElementSerializer() {
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    /** The Json format that decodes a JSON primitive is not part of this build. */
    @Override
    public Object deserialize(Decoder decoder) {
        // Throws for every decoder, where kotlinx.serialization's JsonPrimitiveSerializer decodes
        // a JSON primitive from a Json decoder.
        throw new UnsupportedOperationException("The Json format is not part of this build");
    }

    /** The Json format that encodes a JSON primitive is not part of this build. */
    @Override
    public void serialize(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("The Json format is not part of this build");
    }
}
