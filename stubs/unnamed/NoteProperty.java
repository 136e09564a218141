// Stand-in for the vCard library's NOTE property; written as the served ez-vcard Note.
package unnamed;

import ezvcard.property.Note;
import ezvcard.property.VCardProperty;

public class NoteProperty extends VcardProperty {
    public final String value;

    public NoteProperty(String value) {
        this.value = value;
    }

    @Override
    VCardProperty newProperty() {
        return new Note(value);
    }
}
