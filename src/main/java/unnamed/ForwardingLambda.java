/*
 * Adapts two composable calls to a two-argument Kotlin lambda that receives a composer and a
 * change value. Each constructor captures the callee's arguments and fixes kind. invoke casts the
 * composer to TreeComposer, reads the change value as a Number, and replays the captured call with
 * the captured flags passed through Pool.adjustFlags. The result is always the shared UnitValue
 * instance.
 */
package unnamed;

/**
 * Kind 0 forwards to actionItem with a modifier and click callback. Kind 1 forwards to SwitchComposable.k with
 * a source and config.
 */
public final class ForwardingLambda extends kotlin.jvm.internal.Lambda implements BinaryFunction {
   /**
    * Set by the constructor used: 0 for the modifier and click form, 1 for the source and config
    * form; invoke treats every non-zero value as the second form.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final int changed;

   public ForwardingLambda(boolean flag, SwitchSource source, SwitchConfig config, int changed) {
      super(2);
      this.kind = 1;
      this.first = source;
      this.second = config;
      this.flag = flag;
      this.changed = changed;
   }

   public ForwardingLambda(ModifierChain modifier, ActionListener onClick, boolean flag, int changed) {
      super(2);
      this.kind = 0;
      this.first = modifier;
      this.second = onClick;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      UnitValue result = UnitValue.INSTANCE;
      TreeComposer context = (TreeComposer)composer;
      ((Number)changedArg).intValue();
      // first and second are cast back to the types the matching constructor stored, so a kind
      // that disagrees with the stored objects throws ClassCastException.
      switch(kind) {
      case 0:
         CommonWidgets.actionItem((ModifierChain)first, (ActionListener)second, flag, context, Pool.adjustFlags(changed | 1));
         return result;
      default:
         SwitchComposable.k(flag, (SwitchSource)first, (SwitchConfig)second, context, Pool.adjustFlags(changed | 1));
         return result;
      }
   }
}
