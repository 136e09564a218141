// Stands in for androidx.biometric's BiometricFragment, which a prompt's callback reports to.
package unnamed;

public interface CallbackTarget {
}
