// Stands in for Kotlin's Lambda base class, handing on to kotlin.jvm.internal.Lambda.
package unnamed;

public abstract class ConverterBase extends kotlin.jvm.internal.Lambda {
    public ConverterBase(int arity) {
        super(arity);
    }
}
