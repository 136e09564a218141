/*
 * Wraps an Android KeyEvent so that equality, hashing and text form all come from the wrapped
 * event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
   public final KeyEvent nativeKeyEvent;

   public KeyEventWrapper(KeyEvent nativeKeyEvent) {
      this.nativeKeyEvent = nativeKeyEvent;
   }

   /**
    * Two wrappers are equal when ActivityUtils.areEqual accepts their wrapped events; any other
    * type, including null, gives false.
    */
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof KeyEventWrapper) {
         KeyEvent otherEvent = ((KeyEventWrapper)other).nativeKeyEvent;
         result = ActivityUtils.areEqual(this.nativeKeyEvent, otherEvent);
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return this.nativeKeyEvent.hashCode();
   }

   @Override
   public String toString() {
      return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
   }
}
