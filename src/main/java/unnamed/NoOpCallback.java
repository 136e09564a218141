/*
 * A Callback whose call method does nothing when invoked.
 */
package unnamed;

public final class NoOpCallback implements Callback {
   @Override
   public void call() {
   }
}
