// Stand-in for the commons library's export result.
package unnamed;

public enum ExportResult {
    EXPORT_FAIL, EXPORT_OK
}
