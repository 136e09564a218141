package unnamed;

import java.util.Calendar;

/**
 * A date and time being picked, such as a scheduled message's: the selection, and the callback
 * that gets it once it lies in the future.
 */
public final class DateTimeDialog {
    public final Calendar selection = Calendar.getInstance();
    public final Callback callback;

    public interface Callback {
        void onSelected(Calendar selection);
    }

    public DateTimeDialog(Callback callback) {
        this.callback = callback;
    }

    public void setTime(int hour, int minute) {
        selection.set(Calendar.HOUR_OF_DAY, hour);
        selection.set(Calendar.MINUTE, minute);
        selection.set(Calendar.SECOND, 0);
    }

    /** Whether the selection lies in the future. */
    public boolean isValid() {
        return selection.getTimeInMillis() > System.currentTimeMillis();
    }
}
