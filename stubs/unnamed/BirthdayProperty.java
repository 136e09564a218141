// Stand-in for the vCard library's birthday (BDAY) property, a full or a partial date; written as the served ez-vcard Birthday.
package unnamed;

import ezvcard.property.Birthday;
import ezvcard.property.VCardProperty;
import java.time.LocalDate;

public class BirthdayProperty extends VcardProperty {
    public final LocalDate date;
    public final DateValue partialDate;

    public BirthdayProperty(LocalDate date) {
        this.date = date;
        this.partialDate = null;
    }

    public BirthdayProperty(DateValue partialDate) {
        this.date = null;
        this.partialDate = partialDate;
    }

    @Override
    VCardProperty newProperty() {
        return date != null ? new Birthday(date) : new Birthday(partialDate.toPartialDate());
    }
}
