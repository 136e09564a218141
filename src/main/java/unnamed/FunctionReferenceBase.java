/*
 * Value object describing a function reference, giving Kotlin's FunctionBase its arity and
 * defining equality, hashing and text from the stored fields.
 */
package unnamed;

import java.io.Serializable;

public abstract class FunctionReferenceBase implements kotlin.jvm.internal.FunctionBase, Serializable {
    public final int arity;
    public final int flags;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // isTopLevel is always false here, so it never tells two instances of this class apart.
        this.isTopLevel = false;
        this.arity = arity;
        // flags is stored shifted right by one bit, so passing 3 stores 1 and passing 1 stores 0.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase) other;
        // All seven fields must match; receiver must be non-null, since equals is called on it.
        if (this.isTopLevel == functionReferenceBase.isTopLevel && this.arity == functionReferenceBase.arity && this.flags == functionReferenceBase.flags && this.receiver.equals(functionReferenceBase.receiver) && this.owner.equals(functionReferenceBase.owner) && this.name.equals(functionReferenceBase.name) && this.signature.equals(functionReferenceBase.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals with multiplier 31, using 1237 for a false isTopLevel,
        // so equal references hash alike.
        return ((HashUtils.combine(HashUtils.combine((this.owner.hashCode() + (this.receiver.hashCode() * 31)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        ReflectionHolder.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
