// Stands in for kotlinx.coroutines' launch (BuildersKt.launch$default).
package unnamed;

public final class CoroutineUtils {
    public static Object launch(jd0 scope, Object context, CoroutineLambda block, int mask) {
        throw new UnsupportedOperationException("CoroutineUtils.launch is not brought in yet");
    }
}
