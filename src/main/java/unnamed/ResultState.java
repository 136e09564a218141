/*
 * Boxes one value in a public non-final field, so any holder of the object can replace it.
 */
package unnamed;

/**
 * A value that a dialog's listeners share and change while the dialog is open.
 */
public final class ResultState {
    public Object element;

    public ResultState(Object element) {
        this.element = element;
    }
}
