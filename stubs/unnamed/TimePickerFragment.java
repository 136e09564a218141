// Stands in for Material's time picker dialog: its presenter, its time, the listeners of its OK button and its dismissal.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.LinkedHashSet;

public final class TimePickerFragment {
    public final Dialog dialog;
    public PickerPresenter activePresenter;
    public final TimeValues timeModel = new TimeValues();
    public final LinkedHashSet<View.OnClickListener> positiveListeners = new LinkedHashSet<>();

    public TimePickerFragment(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows a 24-hour picker at the time; its OK button runs the positive listeners (ClickDispatcher kind 4). */
    public TimePickerFragment(Context context, int hour, int minute) {
        this(new Dialog(context));
        timeModel.hour = hour;
        timeModel.minute = minute;
        TimePicker picker = new TimePicker(context);
        picker.setIs24HourView(true);
        picker.setHour(hour);
        picker.setMinute(minute);
        picker.setOnTimeChangedListener((view, h, m) -> {
            timeModel.hour = h;
            timeModel.minute = m;
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker);
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ClickDispatcher(4, this, layout));
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }

    /** Closes the picker's dialog. */
    public void dismissPicker(boolean allowStateLoss, boolean immediate) {
        // Both flags are ignored and only the dialog is closed, unlike a DialogFragment, which
        // also removes itself, allowing state loss or committing at once as the flags say.
        dialog.dismiss();
    }
}
