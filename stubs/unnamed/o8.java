// Stands in for Compose's AndroidClipboardManager: it holds the platform clipboard (a).
package unnamed;

import android.content.ClipboardManager;

public final class o8 implements x00 {
    public final ClipboardManager a;

    public o8(ClipboardManager clipboard) {
        this.a = clipboard;
    }
}
