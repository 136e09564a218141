/*
 * Only holds the two references in final fields, typed as Object, so any use of them must cast
 * them back.
 */
package unnamed;

/**
 * The fingerprint tab of the app-lock dialog as its prompt's callback sees it: the activity that
 * shows the messages, and the handler that hears of success.
 */
public final class ActivityBinding {
    public final Object activity;
    public final Object handler;

    public ActivityBinding(Object activity, Object handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
