/*
 * Watches one field of a time input: type 0 is the minute field and any other type is the hour
 * field. After each edit it trims the text to two characters, parses it and checks its range. It
 * then either shows an error or selects the matching field, and writes the value to the shared
 * model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;


public final class TimeInputWatcher extends com.google.android.material.internal.TextWatcherAdapter {
    public final int type;
    public final TimeInputController controller;

    public TimeInputWatcher(final TimeInputController controller, final int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        final int type = this.type;

        final TimeInputController controller = this.controller;
        switch (type) {
            default: {
                final TimeModel model = controller.model;
                try {
                    // Empty hour text stores hour 0 and keeps the hour field selected.
                    if (TextUtils.isEmpty(editable)) {
                        model.setHour(0);
                        controller.selectHours();
                    }
                    else if (editable.length() > 2) {
                        // Deleting from the Editable fires this watcher again with the shortened
                        // text, and that second pass does the parsing.
                        editable.delete(2, editable.length());
                        TimeInputController.focus(controller.hourText);
                    }
                    else {
                        final int hour = Integer.parseInt(editable.toString());
                        final int format = model.format;
                        // Format 0 accepts hours up to 12 and format 1 up to 23; for example, "13"
                        // in format 0 shows the error.
                        if ((format == 0 && hour > 12) || (format == 1 && hour > 23)) {
                            TimeInputController.showError(controller);
                        }
                        else {
                            controller.selectHours();
                        }
                        // The hour is written to the model whether or not the range check passed.
                        model.setHour(hour);
                    }
                }
                catch (final NumberFormatException ex) {
                    // Text that does not parse, such as "a1", shows the error and leaves the
                    // model's hour as it was.
                    TimeInputController.showError(controller);
                }
                break;
            }
            case 0: {
                final String errorMessage = controller.errorMessage;
                final TextView errorLabel = controller.errorLabel;
                final ChipTextInputComboView minuteChip = controller.minuteChip;
                final TimeModel model = controller.model;
                try {
                    // Empty minute text stores minute 0 and keeps the minute field selected.
                    if (TextUtils.isEmpty(editable)) {
                        model.setMinute(0);
                        controller.selectMinutes();
                    }
                    else if (editable.length() > 2) {
                        editable.delete(2, editable.length());
                        TimeInputController.focus(controller.minuteText);
                    }
                    else {
                        final int minute = Integer.parseInt(editable.toString());
                        // A minute above 59 checks the minute chip, shows and announces the error
                        // message, and moves focus to the error label. The value is still written
                        // to the model just below.
                        if (minute > 59) {
                            minuteChip.setChecked(true);
                            errorLabel.setText((CharSequence)errorMessage);
                            errorLabel.announceForAccessibility(errorLabel.getText());
                            TimeInputController.focus(errorLabel);
                        }
                        else {
                            controller.selectMinutes();
                        }
                        model.setMinute(minute);
                    }
                }
                catch (final NumberFormatException ex) {
                    // Unparsable minute text shows the same error but leaves the model's minute as
                    // it was.
                    minuteChip.setChecked(true);
                    errorLabel.setText((CharSequence)errorMessage);
                    errorLabel.announceForAccessibility(errorLabel.getText());
                    TimeInputController.focus(errorLabel);
                }
                break;
            }
        }
    }
}
