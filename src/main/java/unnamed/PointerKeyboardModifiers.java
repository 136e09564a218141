/*
 * Wraps one packed int as a value type, so equality, hashing and the text form all depend only on
 * that int.
 */
package unnamed;

public final class PointerKeyboardModifiers {
   public final int packedValue;

   public PointerKeyboardModifiers(int packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Equal only to another PointerKeyboardModifiers holding the same packedValue; null and other
    * types give false, so e.g. values 3 and 3 match while 3 and 4 do not.
    */
   public boolean equals(Object other) {
      boolean sameType = other instanceof PointerKeyboardModifiers;
      boolean result = false;
      if (sameType) {
         int otherValue = ((PointerKeyboardModifiers)other).packedValue;
         int value = this.packedValue;
         if (value == otherValue) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      return Integer.hashCode(this.packedValue);
   }

   @Override
   public String toString() {
      return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
   }
}
