// Stands in for the commons library's storage-permission mode for creating a document.
package unnamed;

public final class DocumentMode extends PermissionMode {
    public static final DocumentMode INSTANCE = new DocumentMode();
}
