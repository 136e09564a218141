// Stand-in for the vCard library's telephone (TEL) property; written as the served ez-vcard Telephone.
package unnamed;

import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;

public class TelephoneProperty extends VcardProperty {
    public final String value;

    public TelephoneProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new Telephone(value);
    }
}
