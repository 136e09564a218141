// Stands in for the commons library's storage-permission mode with two images.
package unnamed;

public final class TwoImageMode extends PermissionMode {
    public static final TwoImageMode INSTANCE = new TwoImageMode();
}
