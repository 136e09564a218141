// Stands in for Compose's ClipboardManager interface.
package unnamed;

public interface ComposeClipboardManager {
}
