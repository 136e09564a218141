// Stands in for the profile installer's DiagnosticsCallback.
package unnamed;

public interface InstallCallback {
    void logDiagnostic();

    void onInstallResult(int code, Object data);
}
