/*
 * Keeps one shared DrawableManager around the DrawableResourceManager from
 * DrawableResourceManager.get(); it is created on first need and given a DrawableManagerHooks
 * object. The static methods lock the class, so install, getInstance and getPorterDuffColorFilter
 * never run at the same time, and getDrawable locks the instance. tintDrawable turns a TintState
 * into a PorterDuff colour filter, taking the colour for the given state from the tint list.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

/**
 * Process-wide singleton that wraps DrawableResourceManager. install is idempotent.
 */
public final class DrawableManager {
   /**
    * SRC_IN keeps the drawable's alpha and fills its visible pixels with the filter colour.
    */
   public static final PorterDuff.Mode DEFAULT_MODE;
   public static DrawableManager sInstance;
   /**
    * Null until install sets it; getDrawable relies on it being set.
    */
   public DrawableResourceManager cache;

   static {
      DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
   }

   /**
    * Installs lazily under the class lock, so concurrent first calls create only one instance.
    */
   public static synchronized DrawableManager getInstance() {
      if (sInstance == null) {
         install();
      }

      return sInstance;
   }

   /**
    * Holds the class lock only so it never overlaps install; the filter itself comes from
    * DrawableResourceManager.
    */
   public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
      return DrawableResourceManager.getPorterDuffColorFilter(color, mode);
   }

   public static synchronized void install() {
      if (sInstance == null) {
         DrawableManager manager = new DrawableManager();
         // sInstance is published before cache is set, but both happen under the class lock, so
         // getInstance never returns a manager with no cache.
         sInstance = manager;
         manager.cache = DrawableResourceManager.get();
         DrawableResourceManager resourceManager = sInstance.cache;
         DrawableManagerHooks hooks = new DrawableManagerHooks();
         // The hooks are assigned while holding the resource manager's own monitor.
         synchronized (resourceManager) {
            resourceManager.hooks = hooks;
         }
      }

   }

   /**
    * If mutate() returns a different instance, the input drawable is left untouched and only a log
    * line is written.
    */
   public static void tintDrawable(Drawable drawable, TintState tint, int[] state) {
      int[] drawableState = drawable.getState();
      // mutate gives the drawable its own state, so the tint changes only this drawable and not
      // others built from the same resource.
      if (drawable.mutate() != drawable) {
         Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
      } else {
         PorterDuff.Mode mode;
         // Re-apply the state so layered children pick up the mutation
         if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            // Setting an empty state first forces a real change, because setState does nothing
            // when the new state equals the current one.
            drawable.setState(new int[0]);
            drawable.setState(drawableState);
         }

         // With neither a tint list nor a tint mode, any existing color filter is cleared.
         if (tint.hasTintList || tint.hasTintMode) {
            PorterDuffColorFilter filter = null;
            ColorStateList tintList;
            if (tint.hasTintList) {
               tintList = (ColorStateList)tint.tintList;
            } else {
               tintList = null;
            }

            if (tint.hasTintMode) {
               mode = (PorterDuff.Mode)tint.tintMode;
            } else {
               // Without a tint mode, the resource manager's default tint mode is used.
               mode = DrawableResourceManager.DEFAULT_TINT_MODE;
            }

            // With a mode but no tint list, filter stays null, and setColorFilter(null) removes
            // the filter. A color missing for state falls back to 0.
            if (tintList != null && mode != null) {
               // Example: state {pressed} with a list that gives red for pressed yields a red
               // filter in the chosen mode.
               filter = DrawableResourceManager.getPorterDuffColorFilter(tintList.getColorForState(state, 0), mode);
            }

            drawable.setColorFilter(filter);
         } else {
            drawable.clearColorFilter();
         }

      }
   }

   /**
    * Locks the instance, so drawable lookups through this manager run one at a time.
    */
   public final synchronized Drawable getDrawable(Context context, int resId) {
      return this.cache.getDrawable(context, resId);
   }
}
