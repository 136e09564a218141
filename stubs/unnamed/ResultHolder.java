// Stands in for Kotlin's Ref.ObjectRef.
package unnamed;

public final class ResultHolder {
    public Object value;
}
