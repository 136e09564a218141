// Stands in for kotlinx.serialization's JsonArraySerializer: its descriptor.
package unnamed;

import java.util.Collections;

public final class ArrayElementSerializer {
    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonArray", StructureKinds.LIST, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonArray"));

    private ArrayElementSerializer() {
    }
}
