// Stands in for Compose's AndroidClipboardManager: it holds the platform clipboard.
package unnamed;

import android.content.ClipboardManager;

public final class AndroidClipboardManager implements ComposeClipboardManager {
    public final ClipboardManager clipboard;

    public AndroidClipboardManager(ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }
}
