// Stands in for Material's time picker presenter: the clock face or the text input of the picker.
package unnamed;

public interface PickerPresenter {
}
