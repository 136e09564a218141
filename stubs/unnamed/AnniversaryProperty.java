// Stand-in for the vCard library's ANNIVERSARY property, a full or a partial date; written as the served ez-vcard Anniversary.
package unnamed;

import ezvcard.property.Anniversary;
import ezvcard.property.VCardProperty;
import java.time.LocalDate;

public class AnniversaryProperty extends VcardProperty {
    public final LocalDate date;
    public final DateValue partialDate;

    public AnniversaryProperty(LocalDate date) {
        this.date = date;
        this.partialDate = null;
    }

    public AnniversaryProperty(DateValue partialDate) {
        this.date = null;
        this.partialDate = partialDate;
    }

    @Override
    VCardProperty newProperty() {
        return date != null ? new Anniversary(date) : new Anniversary(partialDate.toPartialDate());
    }
}
