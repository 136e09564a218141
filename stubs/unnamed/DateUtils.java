// Stand-in for the commons library's date string parsing: a contacts provider date, with year (ISO) or without ("--MM-dd"), parsed by joda-time.
package unnamed;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public final class DateUtils {
    public static DateTime parseDateTime(String value) {
        if (value.startsWith("--")) {
            // A leap year as the default, so that February 29 parses.
            return DateTimeFormat.forPattern("--MM-dd").withDefaultYear(2000).parseDateTime(value);
        }
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value);
    }
}
