// Stands in for the suspend function that ResumeContinuation resumes; its body is not part of this build.
package unnamed;

public final class SuspendingSteps {
    public static Object run(Object first, Object second, BaseContinuation continuation) {
        throw new UnsupportedOperationException("The suspending steps are not part of this build");
    }
}
