// Stands in for AppCompat's ActionMode.Callback, handing on to androidx.appcompat.view.ActionMode.Callback.
package unnamed;

public interface ActionModeOptions extends androidx.appcompat.view.ActionMode.Callback {
}
