// Stand-in for the vCard library's EMAIL property; written as the served ez-vcard Email.
package unnamed;

import ezvcard.property.Email;
import ezvcard.property.VCardProperty;

public class EmailProperty extends VcardProperty {
    public final String value;

    public EmailProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new Email(value);
    }
}
