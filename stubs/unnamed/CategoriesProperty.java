// Stand-in for the vCard library's CATEGORIES property; written as the served ez-vcard Categories.
package unnamed;

import ezvcard.property.Categories;

public class CategoriesProperty extends TextListProperty {
    @Override
    Categories newList() {
        return new Categories();
    }
}
