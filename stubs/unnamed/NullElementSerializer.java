// Stands in for kotlinx.serialization's JsonNullSerializer: its descriptor.
package unnamed;

import java.util.Collections;

public final class NullElementSerializer {
    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonNull", StructureKinds.ENUM, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonNull"));

    private NullElementSerializer() {
    }
}
