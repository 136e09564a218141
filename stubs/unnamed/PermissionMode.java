// Stands in for the commons library's storage-permission modes: which instructions a dialog shows.
package unnamed;

public abstract class PermissionMode {
}
