// Stands in for Kotlin's intercepted(), handing on to kotlin.coroutines.intrinsics.
package unnamed;

public final class ContinuationUtils {
    public static kotlin.coroutines.Continuation intercepted(BaseContinuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
