// Stands in for the suspend function that ResumeContinuation resumes, whose body is not in the first commit.
package unnamed;

public final class SuspendingSteps {
    public static Object run(Object first, Object second, BaseContinuation continuation) {
        throw new UnsupportedOperationException("The suspending steps are not part of this build");
    }
}
