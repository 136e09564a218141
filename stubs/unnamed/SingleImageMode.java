// Stands in for the commons library's storage-permission mode with one image.
package unnamed;

public final class SingleImageMode extends PermissionMode {
    public static final SingleImageMode INSTANCE = new SingleImageMode();
}
