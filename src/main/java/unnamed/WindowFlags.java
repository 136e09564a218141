/*
 * Builds an int of window flags plus a few fixed booleans from focusability, a secure policy and
 * clipping, and compares instances by all of those fields.
 */
package unnamed;

public final class WindowFlags {
   public final boolean fromDialog;
   public final int flags;
   public final boolean inheritsSecure;
   public final boolean dismissible;
   public final boolean outsideDismissible;

   public WindowFlags(boolean focusable, SecurePolicy securePolicy, boolean clippingEnabled) {
      int windowFlags;
      // 262144 watches outside touches; 8 additionally marks the window not focusable
      if (!focusable) {
         windowFlags = 262152;
      } else {
         windowFlags = 262144;
      }

      // SecureOn ORs in 8192 and Inherit sets inheritsSecure instead; any other policy adds
      // neither.
      if (securePolicy == SecurePolicy.SecureOn) {
         windowFlags |= 8192;
      }

      boolean inherits;
      if (securePolicy == SecurePolicy.Inherit) {
         inherits = true;
      } else {
         inherits = false;
      }

      // Example: focusable, SecureOn and clipping off give 262144 | 8192 | 512 = 270848.
      if (!clippingEnabled) {
         windowFlags |= 512;
      }

      this.flags = windowFlags;
      this.inheritsSecure = inherits;
      // This constructor sets all three of these to true, and the other constructor delegates
      // here, so instances differ only in flags and inheritsSecure.
      this.fromDialog = true;
      this.dismissible = true;
      this.outsideDismissible = true;
   }

   /**
    * When bit 1 of defaultsMask is set, focusable is forced to false; the policy is Inherit and
    * clipping is on, so e.g. (1, true) gives flags 262152.
    */
   public WindowFlags(int defaultsMask, boolean focusable) {
      this((defaultsMask & 1) != 0 ? false : focusable, SecurePolicy.Inherit, true);
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowFlags)) {
         return false;
      } else {
         WindowFlags otherFlags = (WindowFlags)other;
         if (this.flags != otherFlags.flags || this.inheritsSecure != otherFlags.inheritsSecure || this.fromDialog != otherFlags.fromDialog || this.dismissible != otherFlags.dismissible || this.outsideDismissible != otherFlags.outsideDismissible) {
            result = false;
         }

         return result;
      }
   }

   public int hashCode() {
      int hash = HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(this.flags * 31, 31, this.inheritsSecure), 31, this.fromDialog), 31, this.dismissible), 31, this.outsideDismissible);
      // Boolean.hashCode(false) only adds a constant, so the hash still depends only on the five
      // fields that equals compares.
      return Boolean.hashCode(false) + hash;
   }
}
