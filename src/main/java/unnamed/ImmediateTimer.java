/*
 * A timeout policy that ignores deadlines and timeouts: both setters return this unchanged and
 * checkDeadline does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateTimer extends TimeoutPolicy {
   @Override
   public TimeoutPolicy setDeadline(long deadline) {
      return this;
   }

   @Override
   public void checkDeadline() {
   }

   @Override
   public TimeoutPolicy setTimeout(long timeout) {
      TimeUnit.MILLISECONDS.getClass();
      return this;
   }
}
