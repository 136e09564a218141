// Stands in for the commons library's date formatting of a timestamp: the time today, else the date and time.
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

public final class DateFormatting {
    /** Today's times show only the time; hideTimeAtOtherDays drops it on other days, showYear keeps this year's year. */
    public static String formatTimestamp(long millis, Context context, boolean hideTimeAtOtherDays, boolean showYear) {
        int flags = DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME
                : DateUtils.FORMAT_SHOW_DATE | (hideTimeAtOtherDays ? 0 : DateUtils.FORMAT_SHOW_TIME) | (showYear ? DateUtils.FORMAT_SHOW_YEAR : 0);
        return DateUtils.formatDateTime(context, millis, flags);
    }
}
