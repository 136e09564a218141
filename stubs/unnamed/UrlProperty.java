// Stand-in for the vCard library's URL property; written as the served ez-vcard Url.
package unnamed;

import ezvcard.property.Url;
import ezvcard.property.VCardProperty;

public class UrlProperty extends VcardProperty {
    public final String value;

    public UrlProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new Url(value);
    }
}
