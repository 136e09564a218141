// Stands in for kotlinx.coroutines' launch; Compose node coroutines are not part of this build.
package unnamed;

public final class CoroutineLauncher {
    public static Object launch(CoroutineScopeType scope, Object context, Object block, int mask) {
        // This always throws, where kotlinx starts the block and returns its Job.
        throw new UnsupportedOperationException("Coroutines of Compose nodes are not part of this build");
    }
}
