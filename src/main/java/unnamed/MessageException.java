/*
 * Exception built from a failure source and a message, both passed unchanged to BaseException.
 */
package unnamed;

public class MessageException extends BaseException {
    public MessageException(FailureSource source, String message) {
        super(source, message);
    }
}
