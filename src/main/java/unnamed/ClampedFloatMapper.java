/*
 * Forwards each delta to the shared state's onDelta function and flags whether the consumed amount
 * was positive or negative.
 */
package unnamed;

public final class ClampedFloatMapper implements DeltaConsumer {
   public final ScrollDeltaState state;

   public ClampedFloatMapper(ScrollDeltaState state) {
      this.state = state;
   }

   @Override
   public float consume(float delta) {
      // NaN skips onDelta entirely and leaves both flags unchanged.
      if (Float.isNaN(delta)) {
         return 0.0F;
      } else {
         float consumed = ((Number)state.onDelta.invoke(delta)).floatValue();
         state.positiveDelta.setValue(consumed > 0.0F);
         state.negativeDelta.setValue(consumed < 0.0F);
         return consumed;
      }
   }
}
