// Stands in for Kotlin's FunctionBase, handing on to kotlin.jvm.internal.FunctionBase.
package unnamed;

public interface f31 extends kotlin.jvm.internal.FunctionBase {
}
