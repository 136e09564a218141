// Stands in for a library's base exception that carries where it failed.
package unnamed;

public class BaseException extends RuntimeException {
    public final FailureSource source;

    public BaseException(FailureSource source, String message) {
        super(message);
        this.source = source;
    }
}
