/*
 * Packs thirty single-argument conversions and callbacks into one Kotlin lambda class, with handle
 * switching on kind. Each public constant fixes one kind. Some kinds unpack or pack two floats in
 * a long, and some build text deletion commands around a cursor. Others convert between length,
 * scalar and index value types, and several only cast their argument or run a side effect and
 * return UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class TypeConverter extends kotlin.jvm.internal.Lambda implements ActionCallbackProvider {
   /**
    * Every constant passes arity 1 and a kind from 0 to 29 that matches its branch in handle.
    */
   public static final TypeConverter STOP_RUNNING_TASK = new TypeConverter(1, 0);
   public static final TypeConverter IGNORE_TRACKER = new TypeConverter(1, 1);
   public static final TypeConverter UPDATE_ATTACHED_OVERLAY = new TypeConverter(1, 2);
   public static final TypeConverter IGNORE_PLACEMENT = new TypeConverter(1, 3);
   public static final TypeConverter READ_CURRENT = new TypeConverter(1, 4);
   public static final TypeConverter READ_SOURCE = new TypeConverter(1, 5);
   public static final TypeConverter TO_INDEX_VALUE = new TypeConverter(1, 6);
   public static final TypeConverter NOT_IN_STATE_TWO = new TypeConverter(1, 7);
   public static final TypeConverter POINT_TO_VECTOR = new TypeConverter(1, 8);
   public static final TypeConverter VECTOR_TO_POINT = new TypeConverter(1, 9);
   public static final TypeConverter SKIP_PLACEMENT = new TypeConverter(1, 10);
   public static final TypeConverter IGNORE_HANDLE = new TypeConverter(1, 11);
   public static final TypeConverter DELETE_PRECEDING = new TypeConverter(1, 12);
   public static final TypeConverter DELETE_FOLLOWING = new TypeConverter(1, 13);
   public static final TypeConverter DELETE_TO_WORD_START = new TypeConverter(1, 14);
   public static final TypeConverter DELETE_TO_WORD_END = new TypeConverter(1, 15);
   public static final TypeConverter DELETE_TO_LINE_START = new TypeConverter(1, 16);
   public static final TypeConverter DELETE_TO_LINE_END = new TypeConverter(1, 17);
   public static final TypeConverter RESTORE_AXIS_OFFSET = new TypeConverter(1, 18);
   public static final TypeConverter IGNORE_REGION = new TypeConverter(1, 19);
   public static final TypeConverter IGNORE_LIST = new TypeConverter(1, 20);
   public static final TypeConverter IGNORE_PACKED_INT = new TypeConverter(1, 21);
   public static final TypeConverter SKIP_LIST = new TypeConverter(1, 22);
   public static final TypeConverter SKIP_PACKED_INT = new TypeConverter(1, 23);
   public static final TypeConverter RUN_ACTION = new TypeConverter(1, 24);
   public static final TypeConverter PAIR_TO_VECTOR = new TypeConverter(1, 25);
   public static final TypeConverter VECTOR_TO_PAIR = new TypeConverter(1, 26);
   public static final TypeConverter LENGTH_TO_VECTOR = new TypeConverter(1, 27);
   public static final TypeConverter VECTOR_TO_LENGTH = new TypeConverter(1, 28);
   public static final TypeConverter FLOAT_TO_VECTOR = new TypeConverter(1, 29);
   /**
    * Values 29 and above share the default branch, which expects a Number.
    */
   public final int kind;

   public TypeConverter(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   /**
    * The argument must be of the type its kind casts to, or a ClassCastException is thrown;
    * command starts null so kinds 13 to 17 return null when no offset or boundary exists.
    */
   @Override
   public final Object handle(Object value) {
      int kind = this.kind;
      DeleteSurroundingTextCommand command = null;
      boolean flag = false;
      UnitValue result = UnitValue.INSTANCE;
      switch(kind) {
      case 0:
         ActiveTask task = (ActiveTask)value;
         // The running check keeps stop from being called on a task that is not running.
         if (task.isRunning()) {
            task.stop();
         }

         return result;
      case 1:
         // Kinds 1, 3, 10, 11, 19, 20 and 22 only cast the argument to check its type and then
         // return UnitValue.INSTANCE.
         value = (Tracker)value;
         return result;
      case 2:
         OverlayView overlay = (OverlayView)value;
         if (overlay.isAttachedToWindow()) {
            overlay.update();
         }

         return result;
      case 3:
         value = (PlacementContext)value;
         return result;
      case 4:
         return ((ValueCell)value).current;
      case 5:
         return ((ValueCell)value).source.read();
      case 6:
         return new IndexValue(((Number)value).intValue());
      case 7:
         // Returns true exactly when the entry's state is not 2, since flag is always false here.
         return !(((ItemEntry)value).state == 2 ? true : flag);
      case 8:
         // x's float bits sit in the high 32 bits and y's in the low 32, the layout kind 9
         // produces.
         long packedPoint = ((PackedPoint)value).packedValue;
         // When the packed value masked by the first constant equals the second, the result is
         // VectorConstants.UNSPECIFIED instead of a vector; shifting right by 32 and then casting
         // to int keeps only the high word for x.
         return (Object)((packedPoint & 9223372034707292159L) != 9205357640488583168L ? new PointVector(Float.intBitsToFloat((int)(packedPoint >> 32)), Float.intBitsToFloat((int)(packedPoint & 4294967295L))) : VectorConstants.UNSPECIFIED);
      case 9:
         // y's bits are masked to the low 32 before the OR, because a negative y would otherwise
         // sign-extend and overwrite x's bits; for x = 1 and y = -1 the high word holds 1's bits
         // and the low word holds -1's.
         return new PackedPoint((long)Float.floatToRawIntBits(((PointVector)value).x) << 32 | Float.floatToRawIntBits(((PointVector)value).y) & 4294967295L);
      case 10:
         value = (PlacementContext)value;
         return result;
      case 11:
         value = (HandleTarget)value;
         return result;
      case 12:
         {
            CursorState state = (CursorState)value;
            // The cursor is the low 32 bits of the packed selection.
            int cursor = (int)(state.selection & 4294967295L);
            // Deletes cursor minus the preceding offset characters before the cursor, so cursor 5
            // with a preceding offset of 4 removes one.
            return new DeleteSurroundingTextCommand(cursor - TextOffsets.precedingOffset(cursor, state.content.text), 0);
         }
      case 13:
         {
            CursorState state = (CursorState)value;
            int next = TextOffsets.followingOffset((int)(state.selection & 4294967295L), state.content.text);
            // A following offset of -1 gives null; otherwise, for example, next 7 with cursor 5
            // deletes two characters after the cursor.
            if (next != -1) {
               command = new DeleteSurroundingTextCommand(0, next - (int)(state.selection & 4294967295L));
            }

            return command;
         }
      case 14:
         {
            CursorState state = (CursorState)value;
            Number boundary = state.wordStart();
            // A null boundary gives null; otherwise the span from the boundary up to the cursor is
            // deleted, so word start 2 and cursor 6 remove four characters before it.
            if (boundary != null) {
               int offset = boundary.intValue();
               command = new DeleteSurroundingTextCommand((int)(state.selection & 4294967295L) - offset, 0);
            }

            return command;
         }
      case 15:
         {
            CursorState state = (CursorState)value;
            Number boundary = state.wordEnd();
            // Deletes forward from the cursor to the boundary, so word end 9 with cursor 6 removes
            // three characters.
            if (boundary != null) {
               int offset = boundary.intValue();
               command = new DeleteSurroundingTextCommand(0, offset - (int)(state.selection & 4294967295L));
            }

            return command;
         }
      case 16:
         {
            CursorState state = (CursorState)value;
            Number boundary = state.lineStart();
            // Line start and line end mirror the word cases, using line boundaries instead.
            if (boundary != null) {
               int offset = boundary.intValue();
               command = new DeleteSurroundingTextCommand((int)(state.selection & 4294967295L) - offset, 0);
            }

            return command;
         }
      case 17:
         {
            CursorState state = (CursorState)value;
            Number boundary = state.lineEnd();
            if (boundary != null) {
               int offset = boundary.intValue();
               command = new DeleteSurroundingTextCommand(0, offset - (int)(state.selection & 4294967295L));
            }

            return command;
         }
      case 18:
         {
            // Expects a two-element list: index 0 is the Float position, and index 1 is the
            // Boolean that picks Vertical when true and Horizontal when false.
            List list = (List)value;
            ScrollAxis axis;
            if (((Boolean)list.get(1)).booleanValue()) {
               axis = ScrollAxis.Vertical;
            } else {
               axis = ScrollAxis.Horizontal;
            }

            float position = (Float)list.get(0);
            return new AxisOffset(axis, position);
         }
      case 19:
         value = (RegionScope)value;
         return result;
      case 20:
         value = (List)value;
         return result;
      case 21:
         {
            // Kinds 21 and 23 read the packed int and return UnitValue.INSTANCE.
            int intValue = ((PackedInt)value).value;
            return result;
         }
      case 22:
         value = (List)value;
         return result;
      case 23:
         {
            int intValue = ((PackedInt)value).value;
            return result;
         }
      case 24:
         ((ActionListener)value).invoke();
         return result;
      case 25:
         long packedPair = ((PackedPair)value).packedValue;
         // Same high and low split as kind 8, but with no check for an unspecified value.
         return new PointVector(Float.intBitsToFloat((int)(packedPair >> 32)), Float.intBitsToFloat((int)(4294967295L & packedPair)));
      case 26:
         // Packs like kind 9, masking y to 32 bits before the OR.
         return new PackedPair((long)Float.floatToRawIntBits(((PointVector)value).x) << 32 | 4294967295L & Float.floatToRawIntBits(((PointVector)value).y));
      case 27:
         // Kinds 27 and 28 move the same float between LengthValue and ScalarVector, one direction
         // each.
         return new ScalarVector(((LengthValue)value).value);
      case 28:
         return new LengthValue(((ScalarVector)value).value);
      default:
         // Takes any Number as a float, so the integer 3 becomes a ScalarVector holding 3.0.
         return new ScalarVector(((Number)value).floatValue());
      }
   }
}
