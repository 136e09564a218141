// Stands in for Kotlin's lambda toString, handing on to kotlin.jvm.internal.Reflection.
package unnamed;

public final class LambdaRenderer {
    public static String render(kotlin.jvm.internal.FunctionBase lambda) {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda);
    }
}
