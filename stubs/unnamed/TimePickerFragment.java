// Stands in for Material's time picker dialog: its presenter, its time, the listeners of its OK button and its dismissal.
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.LinkedHashSet;

public final class TimePickerFragment {
    public final Dialog dialog;
    public PickerPresenter activePresenter;
    public final TimeValues timeModel = new TimeValues();
    public final LinkedHashSet<View.OnClickListener> positiveListeners = new LinkedHashSet<>();

    public TimePickerFragment(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Closes the picker's dialog. */
    public void dismissPicker(boolean allowStateLoss, boolean immediate) {
        dialog.dismiss();
    }
}
