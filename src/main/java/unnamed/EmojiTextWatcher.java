/*
 * Runs emoji processing from an EmojiRegistry over an EditText's text. onTextChanged handles each
 * insertion while the watcher is enabled and the registry is configured. Depending on load state,
 * it either processes the inserted range at once or registers a single cached EmojiInitCallback.
 * processEditText reprocesses the whole text and then restores the selection it read beforehand.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText mEditText;
    public boolean mEnabled;
    public EmojiInitCallback mHelper;

    public EmojiTextWatcher(EditText editText) {
        mEditText = editText;
        mEnabled = true;
    }

    /**
     * Acts only for mode 1 and an attached view; a null editable leaves end at 0.
     */
    public static void processEditText(EditText editText, int mode) {
        if (mode != 1) {
            return;
        }
        if (editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiRegistry registry = EmojiRegistry.get();
            int end = 0;
            if (text != null) {
                registry.getClass();
                end = text.length();
            }
            registry.process(0, end, 0, text);
            // A negative selection index means unset. If both ends are set, the range is restored;
            // if one is set, a cursor is placed there; if neither is set, the selection is left
            // alone.
            if(selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd);
                return;
            }
            if(selectionStart >= 0) {
                Selection.setSelection(text, selectionStart);
                return;
            }
            if(selectionEnd >= 0) {
                Selection.setSelection(text, selectionEnd);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        EditText editText = mEditText;
        // Skips edit-mode previews, a disabled watcher, an unconfigured registry and text that is
        // not Spannable. It also skips deletions, such as replacing 3 characters with 1 (before 3
        // > count 1).
        if (!(editText.isInEditMode()) && mEnabled && EmojiRegistry.isConfigured() && before <= count && (text instanceof Spannable)) {
            // Load state 1 processes just the inserted range [start, start + count). States 0 and 3
            // register one lazily created callback that is then reused. Any other state does nothing.
            int loadState = EmojiRegistry.get().getLoadState();
            if (loadState != 0) {
                if (loadState != 1) {
                    if (loadState != 3) {
                        return;
                    }
                } else {
                    EmojiRegistry.get().process(start, start + count, 0, (Spannable) text);
                    return;
                }
            }
            EmojiRegistry registry = EmojiRegistry.get();
            if (mHelper == null) {
                mHelper = new EmojiInitCallback(editText);
            }
            registry.registerInitCallback(mHelper);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
