// Stands in for kotlinx.serialization's buildSerialDescriptor: a descriptor of a name and a kind.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DescriptorFactory {
    public static Descriptor build(String serialName, SerialKinds kind, Descriptor[] typeParameters) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        List<Descriptor> parameters = Arrays.asList(typeParameters);
        return new Descriptor() {
            @Override
            public String getSerialName() {
                return serialName;
            }

            @Override
            public String toString() {
                return serialName + "(" + kind + ", " + parameters + ")";
            }
        };
    }
}
