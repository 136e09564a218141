// Stand-in for the vCard library's formatted name (FN) property; written as the served ez-vcard FormattedName.
package unnamed;

import ezvcard.property.FormattedName;
import ezvcard.property.VCardProperty;

public class FormattedNameProperty extends VcardProperty {
    public final String value;

    public FormattedNameProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new FormattedName(value);
    }
}
