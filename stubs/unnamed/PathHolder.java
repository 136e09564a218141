// Stands in for Compose's AndroidPath, which holds a platform Path.
package unnamed;

public final class PathHolder {
    public final android.graphics.Path path;

    public PathHolder(android.graphics.Path path) {
        this.path = path;
    }
}
