// Stands in for androidx.biometric's BiometricPrompt.AuthenticationResult: the kind of the authentication that succeeded.
package unnamed;

public final class CallbackResult {
    public final int authenticationType;

    public CallbackResult(int authenticationType) {
        this.authenticationType = authenticationType;
    }
}
