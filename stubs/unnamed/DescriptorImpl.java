// Stands in for kotlinx.serialization's SerialDescriptorImpl.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorImpl implements Descriptor {
    public final String serialName;
    public final StructureKinds kind;
    public final int elementsCount;
    public final List<Descriptor> typeParameters;
    public final List<String> elementNames;

    public DescriptorImpl(String serialName, StructureKinds kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        // Only the builder's element names are kept, unlike kotlinx's, which also keeps element
        // descriptors.
        this.elementNames = new ArrayList<>(builder.elementNames);
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
