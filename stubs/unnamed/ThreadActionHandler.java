// Stand-in for the commons library's export callback: it hears the result of an export.
package unnamed;

public interface ThreadActionHandler {
    void onResult(ExportResult result);
}
