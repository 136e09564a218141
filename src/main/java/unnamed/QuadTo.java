/*
 * Holds a path command made of two coordinate pairs, (x1, y1) and (x2, y2), compared by value.
 * equals and hashCode both work from the four floats, and toString prints them in declaration
 * order.
 */
package unnamed;

public final class QuadTo extends PathCommand {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;

   public QuadTo(float x1, float y1, float x2, float y2) {
      super(1);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof QuadTo)) {
         return false;
      } else {
         QuadTo other = (QuadTo)o;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
         // which keeps equals consistent with the Float.hashCode values used below.
         int compare = Float.compare(this.x1, other.x1);
         boolean equal = false;
         if (compare != 0) {
            return false;
         } else if (Float.compare(this.y1, other.y1) != 0) {
            return false;
         } else if (Float.compare(this.x2, other.x2) != 0) {
            return false;
         } else {
            if (Float.compare(this.y2, other.y2) == 0) {
               equal = true;
            }

            return equal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from x1's hash times 31, mixes in y1 and then x2 through StringUtils.mixFloat, each
      // call given 31, and adds y2's hash last.
      return Float.hashCode(this.y2) + StringUtils.mixFloat(StringUtils.mixFloat(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("QuadTo(x1=");
      builder.append(this.x1);
      builder.append(", y1=");
      builder.append(this.y1);
      builder.append(", x2=");
      builder.append(this.x2);
      builder.append(", y2=");
      return StringUtils.finish(builder, this.y2, ')');
   }
}
