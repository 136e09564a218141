// Stands in for the commons library's storage-permission mode for a folder path.
package unnamed;

public final class PathMode extends PermissionMode {
    public final String path;

    public PathMode(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathMode && ((PathMode) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
