// Stands in for Material's package-private ChipTextInputComboView: a checkable chip.
package unnamed;

public class ChipTextInputComboView extends android.widget.FrameLayout implements android.widget.Checkable {
    private boolean checked;
    /** Whether the field's text is not a valid time part. */
    public boolean hasError;
    /** The chip shown while the field is not being typed in. */
    public android.view.View chip;
    /** The text field shown while typing. */
    public android.view.View textField;

    public ChipTextInputComboView(android.content.Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only stores the flag and redraws, unlike Material's view, which also swaps the chip and
        // text field's visibility.
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
