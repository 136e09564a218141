// Stand-in for the vCard library's instant messenger (IMPP) property; written as the served ez-vcard Impp.
package unnamed;

import ezvcard.property.Impp;
import ezvcard.property.VCardProperty;

public class ImppProperty extends VcardProperty {
    public final String protocol;
    public final String handle;

    public ImppProperty(String protocol, String handle) {
        this.protocol = protocol;
        this.handle = handle;
    }

    @Override
    VCardProperty newProperty() {
        return new Impp(protocol, handle);
    }
}
