// Stand-in for the vCard library's property base: parameters by name, handed on to a served ez-vcard property when written.
package unnamed;

import ezvcard.property.VCardProperty;
import java.util.List;
import java.util.Map;

public abstract class VcardProperty {
    public final MultiValueMap parameters = new MultiValueMap();

    abstract VCardProperty newProperty();

    final VCardProperty toVcard() {
        VCardProperty property = newProperty();
        for (Map.Entry<Object, List<Object>> entry : parameters.map.entrySet()) {
            for (Object value : entry.getValue()) {
                property.getParameters().put((String) entry.getKey(), (String) value);
            }
        }
        return property;
    }
}
