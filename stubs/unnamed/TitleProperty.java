// Stand-in for the vCard library's job title (TITLE) property; written as the served ez-vcard Title.
package unnamed;

import ezvcard.property.Title;
import ezvcard.property.VCardProperty;

public class TitleProperty extends VcardProperty {
    public final String value;

    public TitleProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new Title(value);
    }
}
