/*
 * Holds a single mutable Float that stays null until assigned.
 */
package unnamed;

public final class NullableFloatBox {
   public Float value;
}
