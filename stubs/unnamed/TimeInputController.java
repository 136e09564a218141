// Stands in for Material's time picker text input presenter.
package unnamed;

public final class TimeInputController {
    public final TimeModel model;
    public final android.widget.EditText hourText;
    public final android.widget.EditText minuteText;
    public final ChipTextInputComboView minuteChip;
    public final android.widget.TextView errorLabel;
    public final String errorMessage;
    /** 10 when the hour field is selected, 12 for the minute field. */
    public int selection;

    public TimeInputController(TimeModel model, android.widget.EditText hourText, android.widget.EditText minuteText, ChipTextInputComboView minuteChip, android.widget.TextView errorLabel, String errorMessage) {
        this.model = model;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.minuteChip = minuteChip;
        this.errorLabel = errorLabel;
        this.errorMessage = errorMessage;
    }

    public void selectHours() {
        selection = 10;
    }

    public void selectMinutes() {
        selection = 12;
    }

    public static void focus(android.view.View view) {
        view.requestFocus();
    }

    public static void showError(TimeInputController controller) {
        controller.errorLabel.setText(controller.errorMessage);
        controller.errorLabel.announceForAccessibility(controller.errorLabel.getText());
        focus(controller.errorLabel);
    }
}
