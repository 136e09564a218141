// Stands in for Kotlin's Ref.FloatRef.
package unnamed;

public final class FloatHolder {
    public float value;
}
