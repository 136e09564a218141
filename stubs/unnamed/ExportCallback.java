// Stands in for the commons library's export-settings callback: the folder path and the file name chosen.
package unnamed;

public interface ExportCallback {
    void onExport(String path, String filename);
}
