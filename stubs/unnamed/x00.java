// Stands in for Compose's ClipboardManager interface under its renamed name.
package unnamed;

public interface x00 {
}
