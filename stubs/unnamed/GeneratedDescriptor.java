// Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor: a class's serial name and its element names.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GeneratedDescriptor implements Descriptor {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public GeneratedDescriptor(String serialName, FieldSerializer serializer, int elementsCount) {
        this.serialName = serialName;
    }

    /**
     * isOptional is dropped here, unlike kotlinx.serialization, which reports it through
     * isElementOptional.
     */
    public void addElement(String name, boolean isOptional) {
        elementNames.add(name);
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
