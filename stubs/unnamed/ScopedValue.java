// Stands in for a Compose internal: a value held in a scope, with flags.
package unnamed;

public interface ScopedValue {
    void setFlags(int flags);
}
