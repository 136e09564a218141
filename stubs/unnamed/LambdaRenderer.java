// Stands in for Kotlin's lambda toString, handing on to kotlin.jvm.internal.Reflection.
package unnamed;

public final class LambdaRenderer {
    public static String render(f31 lambda) {
        return kotlin.jvm.internal.Reflection.renderLambdaToString(lambda);
    }
}
