// Stands in for Kotlin's Reflection holder and its factory.
package unnamed;

public final class ReflectionHolder {
    /**
     * Always the plain factory; Kotlin's Reflection loads kotlin-reflect's implementation when
     * present.
     */
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();
}
