// Stands in for Kotlin's Result helpers, handing on to kotlin.ResultKt.
package unnamed;

import kotlin.ResultKt;

public class ResultUtils {
    /** Throws the exception held by a failed result; any other result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Compose's currentCompositeKeyHash. */
    public static int currentCompositeKeyHash(TreeComposer composer) {
        return composer.getCompoundKeyHash();
    }
}
