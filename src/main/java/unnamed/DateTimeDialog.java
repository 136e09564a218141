/*
 * Keeps one Calendar that the date picker, the time picker and setTime all write into, and that
 * the callback receives. The activity constructor builds the dialog: a DatePicker with a time
 * label below it, starting one hour ahead at minute zero. The OK listener is attached after show,
 * replacing the dialog's own handling so the dialog doesn't close by itself, and isValid decides
 * whether the choice lies ahead of now.
 */
package unnamed;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.torvitia.smsmafia.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time being picked, such as a scheduled message's: the selection, and the callback
 * that gets it once it lies in the future.
 */
public final class DateTimeDialog {
    public final Calendar selection = Calendar.getInstance();
    public final Callback callback;
    public TextView timeView;

    public interface Callback {
        void onSelected(Calendar selection);
    }

    public DateTimeDialog(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the date and, below it, the time, from the next full hour; a tap on the time opens the
     * time picker (ClickDispatcher kind 11 takes its choice), OK (kind 12) passes a future choice on.
     */
    public DateTimeDialog(Activity activity, Callback callback) {
        this(callback);
        // For example, at 14:35 the selection becomes 15:35, and setTime(15, 0) below turns it
        // into 15:00:00.
        selection.add(Calendar.HOUR_OF_DAY, 1);
        DatePicker date = new DatePicker(activity);
        date.setId(R.id.schedule_date);
        // Picking a date sets only the year, month and day, keeping the chosen time.
        date.init(selection.get(Calendar.YEAR), selection.get(Calendar.MONTH), selection.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> selection.set(year, month, day));
        timeView = new TextView(activity);
        timeView.setId(R.id.schedule_time);
        // Padding is given in pixels, and setTextSize(float) takes scaled pixels.
        timeView.setPadding(48, 24, 48, 24);
        timeView.setTextSize(20);
        // Called only after timeView exists, so the label shows the starting time.
        setTime(selection.get(Calendar.HOUR_OF_DAY), 0);
        timeView.setOnClickListener(view -> {
            // The time picker opens at the selection's current hour and minute.
            TimePickerFragment picker = new TimePickerFragment(activity, selection.get(Calendar.HOUR_OF_DAY), selection.get(Calendar.MINUTE));
            picker.positiveListeners.add(new ClickDispatcher(11, this, picker));
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(date);
        layout.addView(timeView);
        AlertDialog dialog = Checks.alertBuilder(activity).setTitle(R.string.schedule_message).setView(layout)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show();
        // getButton works only after show(), since the buttons don't exist before then.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(12, this, dialog));
    }

    public void setTime(int hour, int minute) {
        selection.set(Calendar.HOUR_OF_DAY, hour);
        selection.set(Calendar.MINUTE, minute);
        selection.set(Calendar.SECOND, 0);
        // The guard lets setTime run when no label has been built, as with the one-argument
        // constructor.
        if (timeView != null) {
            // Locale.ROOT keeps the digits ASCII and zero-padded, so 9 and 5 show as "09:05".
            timeView.setText(String.format(Locale.ROOT, "%02d:%02d", hour, minute));
        }
    }

    /** Whether the selection lies in the future. */
    public boolean isValid() {
        // Strictly later than now, so a selection equal to the current millisecond counts as
        // invalid.
        return selection.getTimeInMillis() > System.currentTimeMillis();
    }
}
