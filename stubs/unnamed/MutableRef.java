// Stands in for Kotlin's Ref.ObjectRef, a value a lambda can change.
package unnamed;

public final class MutableRef {
    public Object value;
}
