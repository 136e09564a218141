// Stands in for kotlinx.serialization's JsonPrimitiveSerializer (renamed copy): its descriptor.
package unnamed;

import java.util.Collections;

public final class PrimitiveElementSerializer {
    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonPrimitive", StructureKinds.STRING, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonPrimitive"));

    private PrimitiveElementSerializer() {
    }
}
