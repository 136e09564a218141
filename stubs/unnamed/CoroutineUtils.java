// Stands in for kotlinx.coroutines' launch (BuildersKt.launch$default).
package unnamed;

public final class CoroutineUtils {
    public static Object launch(CoroutineScopeType scope, Object context, CoroutineLambda block, int mask) {
        // This always throws, where kotlinx starts the block and returns its Job.
        throw new UnsupportedOperationException("CoroutineUtils.launch is not part of this build");
    }
}
