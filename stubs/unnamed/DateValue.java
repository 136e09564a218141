// Stand-in for the vCard library's partial date (a date or time with parts missing); handed on to the served ez-vcard PartialDate.
package unnamed;

import ezvcard.util.PartialDate;

public final class DateValue {
    /** The components, each at the slot of its ordinal in {@link #values}. */
    public static final DateComponent[] components = DateComponent.values();

    /** The component values by slot; null for a missing component. */
    public final Integer[] values;

    public DateValue(Integer[] values) {
        this.values = values;
    }

    public PartialDate toPartialDate() {
        PartialDate.Builder builder = PartialDate.builder();
        for (DateComponent component : components) {
            Integer value = values[component.ordinal()];
            if (value == null) {
                continue;
            }
            switch (component) {
                case YEAR: builder.year(value); break;
                case MONTH: builder.month(value); break;
                case DATE: builder.date(value); break;
                case HOUR: builder.hour(value); break;
                case MINUTE: builder.minute(value); break;
                default: builder.second(value); break;
            }
        }
        return builder.build();
    }
}
