// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    public final List<Descriptor> elementDescriptors = new ArrayList<>();

    /** Adds an element of the name and descriptor; a name may be added once. */
    public static void element(DescriptorBuilder builder, String name, Descriptor descriptor) {
        if (builder.elementNames.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered");
        }
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
