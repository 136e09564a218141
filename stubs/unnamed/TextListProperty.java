// Stand-in for the vCard library's property of a list of text values; written as the served ez-vcard list property.
package unnamed;

import ezvcard.property.VCardProperty;
import java.util.ArrayList;
import java.util.List;

public abstract class TextListProperty extends VcardProperty {
    public final List<String> values = new ArrayList<>();

    abstract ezvcard.property.TextListProperty newList();

    @Override
    final VCardProperty newProperty() {
        ezvcard.property.TextListProperty property = newList();
        property.getValues().addAll(values);
        return property;
    }
}
