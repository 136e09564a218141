// Stands in for a library internal: the disposable result of a registration, picked by kind.
package unnamed;

public final class RegistrationResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public RegistrationResult(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
