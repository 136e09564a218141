/*
 * Replays a captured AndroidViews.a or AndroidViews.b call as a two-argument Kotlin lambda taking
 * a composer and a change value. The composer is cast to TreeComposer and the change value must be
 * a Number. The stored changed flags get bit 0 set and pass through Pool.adjustFlags before the
 * call. Every invocation returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Kind 0 forwards to AndroidViews.a, and any other kind forwards to AndroidViews.b, with the same captured arguments.
 */
public final class InteropLambda extends kotlin.jvm.internal.Lambda implements BinaryFunction {
   public final int kind;
   public final ActionCallbackProvider factory;
   public final ModifierChain modifier;
   public final ActionCallbackProvider update;
   public final int changed;

   public InteropLambda(ActionCallbackProvider factory, ModifierChain modifier, ActionCallbackProvider update, int changed, int kind) {
      super(2);
      this.kind = kind;
      this.factory = factory;
      this.modifier = modifier;
      this.update = update;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      UnitValue result = UnitValue.INSTANCE;
      TreeComposer context = (TreeComposer)composer;
      ((Number)changedArg).intValue();
      switch(kind) {
      case 0:
         // Bit 0 is ORed in before adjustment, so a changed value of 4 reaches Pool.adjustFlags as
         // 5, and 5 stays 5.
         androidx.compose.ui.viewinterop.AndroidViews.a(factory, modifier, update, context, Pool.adjustFlags(changed | 1));
         return result;
      default:
         androidx.compose.ui.viewinterop.AndroidViews.b(factory, modifier, update, context, Pool.adjustFlags(changed | 1));
         return result;
      }
   }
}
