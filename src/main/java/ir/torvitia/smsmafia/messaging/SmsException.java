/*
 * Carries the numeric cause of a failed hand-off in a public final field, so a catcher can branch
 * on it without parsing the message text.
 */
package ir.torvitia.smsmafia.messaging;

/**
 * An SMS that could not be handed to the radio: -1 its number is empty, -3 the text gave no parts
 * or the radio refused it.
 */
public final class SmsException extends RuntimeException {
    public final int errorCode;

    public SmsException(int errorCode) {
        super("The SMS could not be sent (error " + errorCode + ")");
        this.errorCode = errorCode;
    }
}
