// Stands in for Compose's gesture callbacks.
package unnamed;

public interface GestureListener {
}
