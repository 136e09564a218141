/*
 * Static helpers that hide or show the soft keyboard. Hiding works from any activity state.
 * Showing is tied to an AlertDialog and its EditText.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of an activity.
 */
public final class KeyboardUtils {
    /** Hides the keyboard from the focused view, or from the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        // Hiding needs a window token, and the focused view supplies one when there is one.
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's token still names the activity window, so the
            // hide call still has a target.
            view = activity.getWindow().getDecorView();
        }
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the keyboard with the dialog and puts the cursor at the end of the field's text. */
    public static void showKeyboard(androidx.appcompat.app.AlertDialog dialog, android.widget.EditText editText) {
        // ALWAYS_VISIBLE asks the window to show the keyboard as soon as it gets focus.
        dialog.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.requestFocus();
        // Selecting at the text length puts the cursor after the last character, so "abc" puts it
        // at 3.
        editText.setSelection(editText.getText().length());
    }
}
