// Stands in for kotlinx.serialization's JsonObjectSerializer: its descriptor.
package unnamed;

import java.util.Collections;

public final class ObjectElementSerializer {
    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonObject", StructureKinds.MAP, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonObject"));

    private ObjectElementSerializer() {
    }
}
