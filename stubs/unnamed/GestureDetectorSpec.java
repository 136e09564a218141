// Stands in for Compose's gesture detection defaults.
package unnamed;

public final class GestureDetectorSpec {
}
