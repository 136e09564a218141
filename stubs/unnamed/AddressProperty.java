// Stand-in for the vCard library's address (ADR) property; written as the served ez-vcard Address.
package unnamed;

import ezvcard.property.Address;
import ezvcard.property.VCardProperty;
import java.util.ArrayList;
import java.util.List;

public class AddressProperty extends VcardProperty {
    public final List<String> poBoxes = new ArrayList<>();
    public final List<String> extendedAddresses = new ArrayList<>();
    public final List<String> streetAddresses = new ArrayList<>();
    public final List<String> localities = new ArrayList<>();
    public final List<String> regions = new ArrayList<>();
    public final List<String> postalCodes = new ArrayList<>();
    public final List<String> countries = new ArrayList<>();

    /** Sets one address part: the list then holds just the part, or nothing for null. */
    public static void addPart(String part, List list) {
        list.clear();
        if (part != null) {
            list.add(part);
        }
    }

    @Override
    VCardProperty newProperty() {
        Address property = new Address();
        property.getPoBoxes().addAll(poBoxes);
        property.getExtendedAddresses().addAll(extendedAddresses);
        property.getStreetAddresses().addAll(streetAddresses);
        property.getLocalities().addAll(localities);
        property.getRegions().addAll(regions);
        property.getPostalCodes().addAll(postalCodes);
        property.getCountries().addAll(countries);
        return property;
    }
}
