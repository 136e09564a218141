// Stand-in for the vCard library's organization (ORG) property; written as the served ez-vcard Organization.
package unnamed;

import ezvcard.property.Organization;

public class OrganizationProperty extends TextListProperty {
    @Override
    Organization newList() {
        return new Organization();
    }
}
