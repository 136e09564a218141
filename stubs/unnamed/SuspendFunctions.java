// Stands in for the suspend function that ContinuationState resumes; its body is not part of this build.
package unnamed;

public final class SuspendFunctions {
    public static Object execute(Object request, long time, BaseContinuation continuation) {
        throw new UnsupportedOperationException("The suspending execute is not part of this build");
    }
}
