// Stand-in for the vCard library's structured name (N) property; written as the served ez-vcard StructuredName.
package unnamed;

import ezvcard.property.VCardProperty;
import java.util.ArrayList;
import java.util.List;

public class StructuredName extends VcardProperty {
    public String family;
    public String given;
    public final List<String> additionalNames = new ArrayList<>();
    public final List<String> prefixes = new ArrayList<>();
    public final List<String> suffixes = new ArrayList<>();

    @Override
    VCardProperty newProperty() {
        ezvcard.property.StructuredName property = new ezvcard.property.StructuredName();
        property.setFamily(family);
        property.setGiven(given);
        property.getAdditionalNames().addAll(additionalNames);
        property.getPrefixes().addAll(prefixes);
        property.getSuffixes().addAll(suffixes);
        return property;
    }
}
