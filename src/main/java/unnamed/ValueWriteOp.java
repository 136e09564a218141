/*
 * A draw op taking two object arguments. apply reads a Marker from slot 0 and a SlotSource from
 * slot 1, then puts the source where it locates the marker, between open and close on the editor.
 */
package unnamed;

public final class ValueWriteOp extends DrawOp {
   public static final ValueWriteOp INSTANCE = new ValueWriteOp(0, 2, 1);

   @Override
   public final void apply(OperationArgs buffer, BufferReader reader, SlotEditor controlFlow, RememberTracker size, ErrorContext field) {
      SlotSource format = (SlotSource)buffer.getObject(1);
      Marker value = (Marker)buffer.getObject(0);
      controlFlow.open();
      controlFlow.put(format, format.locate(value));
      controlFlow.close();
   }

   public ValueWriteOp(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
