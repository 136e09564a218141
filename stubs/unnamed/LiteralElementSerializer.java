// Stands in for kotlinx.serialization's JsonLiteralSerializer: its descriptor.
package unnamed;

import java.util.Collections;

public final class LiteralElementSerializer {
    public static final Descriptor descriptor =
            new DescriptorImpl("kotlinx.serialization.json.JsonLiteral", StructureKinds.STRING, 0, Collections.emptyList(), new DescriptorBuilder("kotlinx.serialization.json.JsonLiteral"));

    private LiteralElementSerializer() {
    }
}
