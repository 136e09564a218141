// Stands in for AppCompat's ActionMode, handing on to androidx.appcompat.view.ActionMode.
package unnamed;

public abstract class ActionMode2 extends androidx.appcompat.view.ActionMode {
}
