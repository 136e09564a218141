/*
 * Callbacks for a stream of values that ends in an error or a completion, plus a plain text
 * message.
 */
package unnamed;

/**
 * Besides value, error and completion callbacks, onMessage delivers a plain string.
 */
public interface Observer {
   void onError(Throwable error);

   void onComplete();

   void onMessage(String message);

   void onNext(Object value);
}
