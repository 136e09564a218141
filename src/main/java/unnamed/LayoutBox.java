/*
 * Holds a name with rotation, pivot, scale and translation values, clip path data and a child
 * list. The constructor resolves default-argument bits before assigning any field, giving scale a
 * default of 1 and the other numbers a default of 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutBox {
   public final String name;
   public final float rotation;
   public final float pivotX;
   public final float pivotY;
   public final float scaleX;
   public final float scaleY;
   public final float translationX;
   public final float translationY;
   public final List clipPathData;
   public final ArrayList children;

   // Each set bit in defaultsMask replaces the matching argument with its default value.
   public LayoutBox(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int defaultsMask) {
      // Bit values are 1 name, 2 rotation, 4 pivotX, 8 pivotY, 16 scaleX, 32 scaleY, 64
      // translationX, 128 translationY and 256 clipPathData; for example mask 48 (16 + 32) resets
      // only the two scales to 1.
      if ((defaultsMask & 1) != 0) {
         name = "";
      }

      if ((defaultsMask & 2) != 0) {
         rotation = 0.0F;
      }

      if ((defaultsMask & 4) != 0) {
         pivotX = 0.0F;
      }

      if ((defaultsMask & 8) != 0) {
         pivotY = 0.0F;
      }

      if ((defaultsMask & 16) != 0) {
         scaleX = 1.0F;
      }

      if ((defaultsMask & 32) != 0) {
         scaleY = 1.0F;
      }

      if ((defaultsMask & 64) != 0) {
         translationX = 0.0F;
      }

      if ((defaultsMask & 128) != 0) {
         translationY = 0.0F;
      }

      if ((defaultsMask & 256) != 0) {
         clipPathData = EmptyLists.EMPTY;
      }

      // Every instance gets its own empty children list, so children added to one box never appear
      // in another.
      ArrayList childList = new ArrayList();
      this.name = name;
      this.rotation = rotation;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.translationX = translationX;
      this.translationY = translationY;
      this.clipPathData = clipPathData;
      this.children = childList;
   }
}
