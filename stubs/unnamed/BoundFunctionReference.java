// Stands in for Kotlin's FunctionReferenceImpl bound to a receiver.
package unnamed;

public abstract class BoundFunctionReference extends FunctionReferenceBase {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int adapted, int flags) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
