/*
 * A node that keeps a scope, an enabled flag, a threshold and a callback, and both on attach and
 * whenever its observed reads change calls Range.observe with a NodeTask built from itself.
 */
package unnamed;

public final class ScrollableHeaderItem extends BaseNode implements NodeFeature, ReadObserver {
   public final NodeCallback callback;
   public final boolean enabled;
   public final NodeScope scope;
   public CachedValue cached;
   public final float threshold;

   public ScrollableHeaderItem(NodeScope scope, boolean enabled, float threshold, NodeCallback callback) {
      this.scope = scope;
      this.enabled = enabled;
      this.threshold = threshold;
      this.callback = callback;
   }

   @Override
   public void onObservedReadsChanged() {
      Range.observe(this, new NodeTask(this, 0));
   }

   @Override
   public void onAttach() {
      Range.observe(this, new NodeTask(this, 0));
   }
}
