// Stands in for emoji2's text watcher init callback: once emoji are loaded it processes the edit text.
package unnamed;

public final class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    public final java.lang.ref.WeakReference<android.widget.EditText> editText;

    public EmojiInitCallback(android.widget.EditText editText) {
        this.editText = new java.lang.ref.WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EmojiTextWatcher.processEditText(editText.get(), 1);
    }
}
