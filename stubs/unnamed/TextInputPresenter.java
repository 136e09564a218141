// Stands in for Material's text input presenter of a time picker: the hour and minute fields with their labels.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class TextInputPresenter implements PickerPresenter {
    public final ChipTextInputComboView firstChip;
    public final ChipTextInputComboView secondChip;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public TextInputPresenter(ChipTextInputComboView firstChip, ChipTextInputComboView secondChip, TextView firstLabel, TextView secondLabel) {
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /** Takes the focus and the keyboard from the picker's fields. */
    public static void resetInputs(ViewGroup group) {
        View focused = group.findFocus();
        if (focused != null) {
            focused.clearFocus();
            ((InputMethodManager) group.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
