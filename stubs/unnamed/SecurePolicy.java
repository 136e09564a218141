// Stands in for Compose's SecureFlagPolicy.
package unnamed;

public enum SecurePolicy {
    Inherit,
    SecureOn,
    SecureOff
}
